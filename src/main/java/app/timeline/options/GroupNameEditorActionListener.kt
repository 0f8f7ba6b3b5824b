/*
 * Handles the keyboard's Done action on the group name field. The field's text, or an empty string
 * when it is null, is checked by the activity's helper. A valid name creates the channel, and an
 * invalid one shows the max-length error toast.
 */
package app.timeline.options

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import app.databinding.ActivityGroupNameBinding

/**
 * EditorActionListener creating the channel on the IME done action when the group name is valid
 */
class GroupNameEditorActionListener(
    private val activity: GroupNameActivity,
    private val binding: ActivityGroupNameBinding,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.helper.isValid(binding.nameInput.text?.toString() ?: "")) {
                activity.createChannel()
            } else {
                UiHelpers.showToast(
                    activity,
                    activity.getString(R.string.messaging_group_channel_max_length_error),
                )
            }
        }
        // Returning true for every action id, not only Done, reports all editor actions as
        // consumed.
        return true
    }
}
