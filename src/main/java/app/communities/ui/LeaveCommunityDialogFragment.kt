/*
 * Bottom sheet that asks for confirmation before leaving a community: the leave button hands the
 * stored community to the listener's onShare and dismisses, while cancel only dismisses. The
 * caller sets community and listener, or onAttach takes the listener from a host context that
 * implements CommunityActionListener. The binding is inflated in onCreateView and used in
 * onViewCreated.
 */
package app.communities.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CommunityLeaveBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community

class LeaveCommunityDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val LEAVE_REQUEST_CODE = 0
    }

    var listener: CommunityActionListener? = null
    private lateinit var mBinding: CommunityLeaveBottomSheetBinding
    var community: Community? = null

    // View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(mBinding) {
            // With no community or no listener, the click only dismisses the sheet.
            leaveButton.setOnClickListener { _: View? ->
                community?.let { listener?.onShare(it) }
                dismiss()
            }

            cancelButton.setOnClickListener {
                dismiss()
            }

            nameText.text = community?.displayName
            titleText.text = resources.getString(R.string.community_leave_confirmation_title, "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is CommunityActionListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CommunityLeaveBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view shows no name unless the caller sets community again.
        community = null
    }
}
