/*
 * A function object with two roles chosen by kind. Kind 0 fills the given Menu with the group
 * channel entries, each item id taken from GroupChannelMenuItem.toIndex, plus a red-coloured leave
 * entry. Any other kind takes a Channel, toasts its muted or unmuted state, and asks the activity
 * to rebuild its options menu.
 */
package app.channel.ui

import android.view.Menu
import app.content.Channel
import androidx.core.content.ContextCompat
import app.views.MenuItems
import channel.GroupChannelMenuItem
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity

class GroupChannelMenuHandler(val activity: GroupChannelActivity, val kind: Int) : (Any?) -> Any {

    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // A non-Menu argument throws ClassCastException.
                p1 as Menu
                MenuItems.addMenuItemDefault(p1, GroupChannelMenuItem.toIndex(GroupChannelMenuItem.MESSENGER_CHANNEL_DETAILS), R.string.messaging_channel_details)
                MenuItems.addMenuItemDefault(p1, GroupChannelMenuItem.toIndex(GroupChannelMenuItem.SHOW_ATTACHMENTS), R.string.messaging_channel_media)
                MenuItems.addMenuItemDefault(p1, GroupChannelMenuItem.toIndex(GroupChannelMenuItem.MUTE_CHANNEL), R.string.messaging_channel_mute)
                MenuItems.addMenuItemDefault(p1, GroupChannelMenuItem.toIndex(GroupChannelMenuItem.UNMUTE_CHANNEL), R.string.messaging_channel_unmute)
                MenuItems.addMenuItemDefault(p1, GroupChannelMenuItem.toIndex(GroupChannelMenuItem.PIN_CHANNEL), R.string.messaging_channel_pin)
                MenuItems.addMenuItemDefault(p1, GroupChannelMenuItem.toIndex(GroupChannelMenuItem.UNPIN_CHANNEL), R.string.messaging_channel_unpin)
                // The leave label and colour go on the ARCHIVE_CHANNEL id, so a selection handler
                // keyed on ids sees it as ARCHIVE_CHANNEL.
                MenuItems.addColoredMenuItem(p1,
                        GroupChannelMenuItem.toIndex(GroupChannelMenuItem.ARCHIVE_CHANNEL),
                        activity.getString(R.string.shared_leave),
                        ContextCompat.getColor(activity, R.color.coyo_red)
                )
                return Unit
            }
            else -> {
                p1 as Channel
                // Only muted == true counts as muted; a null or false value shows the unmuted
                // message.
                com.bumptech.glide.UiHelpers.showToast(activity, if (p1.muted == true) R.string.messaging_channel_muted else R.string.messaging_channel_unmuted)
                // Requests a menu rebuild so the menu can reflect the new mute state.
                activity.invalidateOptionsMenu()
                return Unit
            }
        }
    }
}
