/*
 * Handles two callbacks for a single-channel screen, chosen by the index given at construction.
 * With index 0 it fills the options menu with seven channel entries. With any other index it shows
 * a toast about the channel's mute state and invalidates the options menu so Android rebuilds it.
 * The toast-and-invalidate path is what makes a menu built by the index 0 path appear again after
 * a mute change.
 */
package app.channel.ui

import android.view.Menu
import androidx.core.content.ContextCompat
import app.content.Channel
import app.views.MenuItems
import chat.ChannelMenuItem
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

                // Only details and archive are added with an explicit color: the toolbar title
                // color and red. The other five entries use the default styling.
                MenuItems.addColoredMenuItem(
                    menu,
                    ChannelMenuItem[ChannelMenuItem.CHANNEL_DETAILS],
                    activity.resources.getString(R.string.messaging_channel_details),
                    ContextCompat.getColor(activity, R.color.toolbar_title_color)
                )
                MenuItems.addMenuItemDefault(
                    menu,
                    ChannelMenuItem[ChannelMenuItem.VIEW_CHANNEL_MEDIA],
                    R.string.messaging_channel_media
                )
                MenuItems.addMenuItemDefault(
                    menu,
                    ChannelMenuItem[ChannelMenuItem.MUTE_CHANNEL],
                    R.string.messaging_channel_mute
                )
                // Mute and unmute, and pin and unpin, are all added. Nothing in this method hides
                // either item of a pair.
                MenuItems.addMenuItemDefault(
                    menu,
                    ChannelMenuItem[ChannelMenuItem.UNMUTE_CHANNEL],
                    R.string.messaging_channel_unmute
                )
                MenuItems.addMenuItemDefault(
                    menu,
                    ChannelMenuItem[ChannelMenuItem.PIN_CHANNEL],
                    R.string.messaging_channel_pin
                )
                MenuItems.addMenuItemDefault(
                    menu,
                    ChannelMenuItem[ChannelMenuItem.UNPIN_CHANNEL],
                    R.string.messaging_channel_unpin
                )
                // The CLOSE_CHANNEL entry is labelled with the shared archive string.
                MenuItems.addColoredMenuItem(
                    menu,
                    ChannelMenuItem[ChannelMenuItem.CLOSE_CHANNEL],
                    activity.resources.getString(R.string.shared_archive),
                    ContextCompat.getColor(activity, R.color.coyo_red)
                )
            }
            else -> {
                val channel = value as Channel
                com.bumptech.glide.UiHelpers.showToast(
                    activity,
                    if (channel.muted == true) R.string.messaging_channel_muted else R.string.messaging_channel_unmuted
                )
                // This makes Android prepare the options menu again, so it reflects the new
                // channel state.
                activity.invalidateOptionsMenu()
            }
        }
    }
}
