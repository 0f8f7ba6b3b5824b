package app.channel.ui

import android.view.Menu
import app.content.Channel
import app.views.MenuHelper
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity

class GroupChannelMenuHandler(val activity: GroupChannelActivity, val kind: Int) : (Any?) -> Any {

    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as Menu
                // Every option is added, including both mute and unmute and both pin and unpin.
                // Choosing which ones are visible has to happen when the menu is prepared.
                MenuHelper.addItem(p1, ModelSyncer.itemIdOf(ModelSyncer.GROUP_DETAILS), R.string.messaging_channel_details)
                MenuHelper.addItem(p1, ModelSyncer.itemIdOf(ModelSyncer.CHANNEL_MEDIA), R.string.messaging_channel_media)
                MenuHelper.addItem(p1, ModelSyncer.itemIdOf(ModelSyncer.MUTE_CHANNEL), R.string.messaging_channel_mute)
                MenuHelper.addItem(p1, ModelSyncer.itemIdOf(ModelSyncer.UNMUTE_CHANNEL), R.string.messaging_channel_unmute)
                MenuHelper.addItem(p1, ModelSyncer.itemIdOf(ModelSyncer.PIN_CHANNEL), R.string.messaging_channel_pin)
                MenuHelper.addItem(p1, ModelSyncer.itemIdOf(ModelSyncer.UNPIN_CHANNEL), R.string.messaging_channel_unpin)
                // Leave is tinted red to mark it apart from the other options.
                MenuHelper.addColoredItem(p1,
                        ModelSyncer.itemIdOf(ModelSyncer.LEAVE_CONVERSATION),
                        activity.getString(R.string.shared_leave),
                        x4.b_2.a(activity, R.color.coyo_red)
                )
                return Unit
            }
            else -> {
                // Only an explicit true counts as muted, so a null muted value shows the unmuted
                // message. The menu is then invalidated so the options match the new state.
                p1 as Channel
                com.bumptech.glide.e_2.E(activity, if (p1.muted == true) R.string.messaging_channel_muted else R.string.messaging_channel_unmuted)
                activity.invalidateOptionsMenu()
                return Unit
            }
        }
    }
}
