package app.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.content.ChannelMemberItem
import channelstate.ChannelDetailsState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.DialogUiModel

/**
 * The channel details screens' observers (BaseChannelDetailsActivity): kind 0 shows the leave or
 * archive confirmation once its texts arrive, whose confirm button leaves the channel; kind 1 shows
 * the members list of each channel emission; kind 2 closes the screen once the channel is left;
 * kind 3 (the channel changed) re-checks the menu.
 */
class ChannelContactsEventHandler(val activity: BaseChannelDetailsActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as DialogUiModel).let {
                MaterialAlertDialogBuilder(activity)
                    .setTitle(it.title)
                    .setMessage(it.message)
                    .setPositiveButton(it.positiveButtonText, ChannelActionClickListener(activity, 0))
                    .setNegativeButton(it.negativeButtonText, null)
                    .show()
            }
            1 -> (value as LiveData<PagedList<ChannelMemberItem>>).observe(activity) { activity.updateMembers(it) }
            2 -> if (value == ChannelDetailsState.LEFT) activity.finish()
            else -> activity.invalidateOptionsMenu()
        }
    }
}
