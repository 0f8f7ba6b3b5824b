/*
 * Handles toolbar clicks by a fixed index. Index 0 acts as back, and any other index marks the
 * current timeline item as read in a view-model coroutine, doing nothing if no item is loaded.
 */
package app.timeline.details

import android.view.View
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import kotlinx.coroutines.launch

class ToolbarClickListener(val activity: TimelineDetailsActivity, val eventIndex: Int) : View.OnClickListener {

    override fun onClick(target: View?) {
        when (eventIndex) {
            0 -> activity.onBackPressed()
            else -> {
                val timeline = activity.timelineItemWithAttachment ?: return
                val item = timeline.timelineItem ?: return
                val viewModel = activity.viewModel
                viewModel.launch { markTimelineItemAsRead(viewModel, item) }
            }
        }
    }
}
