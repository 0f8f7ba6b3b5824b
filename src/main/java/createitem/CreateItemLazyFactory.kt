/*
 * Builds one of the activity's collaborators per call, chosen by selector: 0 gives a horizontal
 * LinearLayoutManager, 1 the view model from viewModelFactory, 2 a TimelinePreviewAdapter, 3 a
 * vertical LinearLayoutManager, and any other value a notifier.
 */
package createitem

import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import app.timeline.details.TimelinePreviewAdapter

class CreateItemLazyFactory(
    private val activity: CreateTimelineItemActivity,
    private val selector: Int
) : (() -> Any?) {

    override fun invoke(): Any? {
        return when (selector) {
            0 -> LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            1 -> activity.viewModelFactory.createViewModel(activity, activity)
            2 -> TimelinePreviewAdapter(activity.contactImageLoader, activity, activity, true)
            3 -> LinearLayoutManager(activity)
            else -> activity.notifierFactory.createNotifier(activity, activity)
        }
    }
}
