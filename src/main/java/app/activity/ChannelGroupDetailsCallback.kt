package app.activity

import com.bumptech.glide.UiHelpers
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity

/**
 * Dispatches on type: 0 sets the toolbar title, 1 passes the value to UiHelpers.showToast and throws on null,
 * anything else sets the description text.
 */
class ChannelGroupDetailsCallback(
    private val activity: ChannelGroupDetailsActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as String?
                activity.toolbarBinding.titleView.text = p1
            }
            1 -> {
                p1 as String?
                UiHelpers.showToast(activity, p1!!)
            }
            else -> {
                p1 as String?
                activity.binding.descriptionText.text = p1
            }
        }
    }
}
