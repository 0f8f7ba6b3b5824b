package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaranix.geiger.engage.android.R

/**
 * The contact screen's avatar or cover sheet: pick a new image, or remove the pending one (offered only when
 * there is one). Either choice closes the sheet.
 */
class EditAvatarOrCoverSheet(
    private val onPick: View.OnClickListener,
    private val onRemove: View.OnClickListener,
    private val canRemove: Boolean,
    val isAvatar: Boolean,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(row(R.string.file_type_name_image, onPick))
            if (canRemove) addView(row(R.string.shared_remove, onRemove))
        }

    private fun LinearLayout.row(text: Int, listener: View.OnClickListener) = TextView(context).apply {
        setText(text)
        setPadding(48, 36, 48, 36)
        setOnClickListener { listener.onClick(it); dismiss() }
    }
}
