/*
 * Shows or hides and enables or disables a send or confirm button as a name field is edited, for
 * two screens chosen by kind. For kind 0, on the channel group details screen, the send button is
 * visible only while the text differs from the ViewModel's group name, and it is enabled unless
 * the text is blank. Any other kind drives the group name screen's confirm button, which is
 * enabled only for non-blank text. target and extra are cast per kind, and their roles swap
 * between the two branches.
 */
package app.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityChannelGroupDetailsBinding
import app.databinding.ActivityGroupNameBinding
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity

class SendButtonTextWatcher(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Only this callback reacts; the other two TextWatcher methods are deliberately empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val activity = target as ChannelGroupDetailsActivity
                val binding = extra as ActivityChannelGroupDetailsBinding
                // A null group name compares as "". With name "Team", typing "Team2" shows an
                // enabled button, "  " shows a disabled grey one, and "Team" is handled by the
                // hide check below.
                if (s?.toString() != (activity.viewModel.groupName ?: "")) {
                    binding.sendButton.visibility = View.VISIBLE
                    when {
                        s.isNullOrBlank() -> {
                            binding.sendButton.isEnabled = false
                            binding.sendButton.backgroundTintList = ContextCompat.getColorStateList(
                                binding.sendButton.context,
                                R.color.action_disabled_color
                            )
                        }
                        else -> {
                            binding.sendButton.isEnabled = true
                            binding.sendButton.backgroundTintList = ContextCompat.getColorStateList(
                                binding.sendButton.context,
                                R.color.action_color
                            )
                        }
                    }
                }

                // This is the exact opposite of the first check, so each change either shows or
                // hides the button, except for null text, which leaves it visible.
                if (s?.toString() == (activity.viewModel.groupName ?: "")) {
                    binding.sendButton.visibility = View.GONE
                }
            }
            else -> {
                // Here target is the binding and extra is the activity, the reverse of kind 0.
                val button = (target as ActivityGroupNameBinding).confirmButton
                val activity = extra as GroupNameActivity
                when {
                    s.isNullOrBlank() -> {
                        button.isEnabled = false
                        button.backgroundTintList =
                            ContextCompat.getColorStateList(activity, R.color.action_disabled_color)
                    }
                    else -> {
                        button.isEnabled = true
                        button.backgroundTintList =
                            ContextCompat.getColorStateList(activity, R.color.action_color)
                    }
                }
            }
        }
    }
}
