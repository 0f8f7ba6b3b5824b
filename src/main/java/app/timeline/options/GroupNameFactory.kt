/*
 * Produces one of three objects for GroupNameActivity, chosen by i: the selected contacts adapter,
 * the groupName string from the launching intent, or a horizontally scrolling layout manager.
 */
package app.timeline.options

import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import app.contacts.SelectedContactsAdapter
import androidx.recyclerview.widget.RecyclerView

// i selects which object this instance creates.
class GroupNameFactory(
    private val activity: GroupNameActivity,
    private val i: Int,
) : () -> Any
{
    override fun invoke(): Any {
        when(i) {
            0 -> {
                return SelectedContactsAdapter(activity, null, activity.formHelper)
            }
            1 -> {
                // A missing extra yields an empty string rather than null, so this branch always
                // returns a String.
                return activity.getIntent().getStringExtra("groupName") ?: ""
            }
            else -> {
                // Any i other than 0 or 1 builds a horizontal layout manager.
                return SmootherScrollingLinearLayoutManager(activity, orientation = RecyclerView.HORIZONTAL)
            }
        }
    }
}
