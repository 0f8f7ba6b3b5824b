package app.channel.ui

import android.view.Menu
import app.content.Channel
import app.menu.addColoredMenuItem
import app.menu.addMenuItemDefault
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity

/**
 * With index 0 the value must be a Menu; with any other index it must be a Channel. Otherwise the
 * cast throws.
 */
class ChannelMenuHandler(private val activity: SingleChannelActivity, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when(index) {
            0 -> {
                val menu = value as Menu

                // Details and archive get explicit colours; the other items use the default
                // styling.
                menu.addColoredMenuItem(
                    Handler2.itemId(Handler2.CHAT_DETAILS),
                    activity.resources.getString(R.string.messaging_channel_details),
                    x4.b_2.a(activity, R.color.toolbar_title_color)
                )
                menu.addMenuItemDefault(
                    Handler2.itemId(Handler2.FILES),
                    R.string.messaging_channel_media
                )
                // Mute and unmute are both added here, and so are pin and unpin. This handler does
                // not decide which of them is visible.
                menu.addMenuItemDefault(
                    Handler2.itemId(Handler2.MUTE_CHANNEL),
                    R.string.messaging_channel_mute
                )
                menu.addMenuItemDefault(
                    Handler2.itemId(Handler2.UNMUTE_CHANNEL),
                    R.string.messaging_channel_unmute
                )
                menu.addMenuItemDefault(
                    Handler2.itemId(Handler2.PIN_CHANNEL),
                    R.string.messaging_channel_pin
                )
                menu.addMenuItemDefault(
                    Handler2.itemId(Handler2.UNPIN_CHANNEL),
                    R.string.messaging_channel_unpin
                )
                menu.addColoredMenuItem(
                    Handler2.itemId(Handler2.ARCHIVE_CHAT),
                    activity.resources.getString(R.string.shared_archive),
                    x4.b_2.a(activity, R.color.coyo_red)
                )
            }
            else -> {
                val channel = value as Channel
                com.bumptech.glide.e_2.E(
                    activity,
                    if (channel.muted == true) R.string.messaging_channel_muted else R.string.messaging_channel_unmuted
                )
                // Invalidating the menu makes the activity rebuild it after the mute change.
                activity.invalidateOptionsMenu()
            }
        }
    }
}
