/*
 * Runs the same name check as the editor action listener, but inside a coroutine. A valid name
 * from the input field creates the channel, with null text treated as empty. Otherwise the
 * max-length error toast is shown. The scope argument is not used.
 */
package app.timeline.options

import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import app.databinding.ActivityGroupNameBinding
import kotlinx.coroutines.CoroutineScope

class GroupNameValidationCoroutine(
    private val activity: GroupNameActivity,
    private val binding: ActivityGroupNameBinding,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(p1: CoroutineScope) {
        if (activity.helper.isValid(binding.nameInput.text?.toString() ?: "")) {
            activity.createChannel()
        } else {
            UiHelpers.showToast(
                activity,
                activity.getString(R.string.messaging_group_channel_max_length_error),
            )
        }
    }
}
