/*
 * Observes GroupNameActivity's LiveData, with i choosing the stream. Branch 0 reacts to view state
 * changes, and any other value feeds contact lists to the selected contacts adapter. For the state
 * stream, FIRST shows the usage tracker, SECOND hides it, and Done hides it and opens the created
 * channel. The activity's adapter value must already be a SelectedContactsAdapter, or the cast
 * throws.
 */
package app.timeline.options

import app.content.Channel
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import app.contacts.SelectedContactsAdapter
import kotlin.NoWhenBranchMatchedException
import app.views.ViewUtils
import app.data.ContactList

// i selects which LiveData value this instance handles.
class GroupNameObserver(
    private val activity: GroupNameActivity,
    private val i: Int,
) : Observer<Any?>
{
    override fun onChanged(value: Any?) {
        when(i) {
            0 -> {
                val it = value as ApplicationComponent?
                if(it != null) {
                    if (it == StatusOption.FIRST) {
                        activity.usageTracker.show()
                    } else if (it is Done) {
                        activity.usageTracker.hide()
                        val channel = it.channel
                        // When the channel equals Channel.CREATOR.getInstance(), the tracker is
                        // still hidden but no channel is opened.
                        if (channel != Channel.CREATOR.getInstance()) {
                            activity.host.openChannel(
                                channel = channel,
                                hasToRecreateActivity = true,
                            )
                        }
                    } else if (it == StatusOption.SECOND) {
                        activity.usageTracker.hide()
                    } else {
                        // Any state other than FIRST, SECOND or Done throws here.
                        throw NoWhenBranchMatchedException()
                    }
                    // Value is read but not used.
                    ViewUtils.exhaustive
                }
                return Unit
            }
            else -> {
                val it = value as ContactList
                (activity.adapter.value as SelectedContactsAdapter).submitList(it)
                return Unit
            }
        }
    }
}
