/*
 * Runnable posted by the timeline fragment. Kind 0 scans the recycler view's visible rows. For
 * each timeline item at least 75% on screen, it launches a coroutine on the host that waits two
 * seconds, rechecks, and then records the item. Any other kind just asks the host to schedule a
 * delayed refresh. Recording means sending a user_reached analytics event when usage tracking is
 * available, and stamping the item id with the current time in the view model's pendingItems when
 * read tracking is enabled. Errors are logged rather than rethrown.
 */
package app.timeline2

import android.graphics.Rect
import android.view.View
import app.util.toJson
import app.timeline2.TimelineItemViewHolder as BaseTimelineItemViewHolder
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger

class VisibleItemsChecker(
    val host: TimelineFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> trackVisibleItems()
            else -> host.scheduleDelayedRefresh()
        }
    }
    private fun trackVisibleItems() {
        // If reading host.binding throws, the error is logged and the pass ends before any row is
        // checked.
        val binding = try {
            host.binding
        } catch (e: Throwable) {
            Logger.error(e); return
        }
        try {
            // Applies pending binding changes immediately so positions and sizes reflect current
            // data before they are read.
            binding.executePendingBindings()
            val first = host.layoutManager.findFirstVisibleItemPosition()
            val last = host.layoutManager.findLastVisibleItemPosition()
            val previewVisibleOnScroll = Rect()
            host.binding.timelineFragmentRecyclerView.getGlobalVisibleRect(previewVisibleOnScroll)
            for (i in first..last) {
                val itemView = host.layoutManager.findViewByPosition(i) ?: continue
                val recyclerView = host.binding.timelineFragmentRecyclerView
                val viewHolder = recyclerView.findContainingItemView(itemView)?.let { recyclerView.getChildViewHolder(it) }
                // The holder is looked up again and cast; rows whose holder is not a timeline item
                // holder get null and are skipped.
                val timelineHandler: BaseTimelineItemViewHolder? =
                    if (viewHolder is BaseTimelineItemViewHolder) {
                        val itemRecyclerView = host.binding.timelineFragmentRecyclerView
                        itemRecyclerView.findContainingItemView(itemView)?.let { itemRecyclerView.getChildViewHolder(it) } as BaseTimelineItemViewHolder
                    } else {
                        null
                    }
                if (viewHolder != null && timelineHandler != null) {
                    val r = Rect()
                    // getLocalVisibleRect returns false when no part is on screen, and the share
                    // is then forced to 0. For example, 300 px shown of a 400 px item gives 300 /
                    // 400 * 100 = 75, which passes.
                    val percentageVisible = itemView.getLocalVisibleRect(r)
                    var itemHeight = (r.height().toDouble() / itemView.measuredHeight * 100)
                    if (!percentageVisible) itemHeight = 0.0
                    // Items at least 75% visible count as reached if still shown after two seconds
                    if (itemHeight >= 75) {
                        val callback = host
                        // The id is captured now so the delayed check can tell whether the holder
                        // was rebound to another item during the wait.
                        val boundId = timelineHandler.item?.timelineItem?.id

                        callback.launch {
                            delay(2000)
                            val shown = Rect()
                            // After the wait, every condition must still hold: the view is visible
                            // and attached, the holder is bound to the same id, and at least 75%
                            // is shown. Rows that were scrolled away or recycled are therefore not
                            // counted.
                            if (itemView.visibility == View.VISIBLE && viewHolder is BaseTimelineItemViewHolder &&
                                boundId != null && timelineHandler.item?.timelineItem?.id == boundId &&
                                itemView.isAttachedToWindow && itemView.getLocalVisibleRect(shown) &&
                                shown.height().toDouble() / itemView.measuredHeight * 100 >= 75
                            ) {
                                if (host.viewModel.featureManager.isUsageAvailable) {
                                    val timelineItem = timelineHandler.item?.timelineItem
                                    if (timelineItem != null) {
                                        val model = host.viewModel
                                        if (timelineItem.itemType != TimelineItemType.CREATE_ITEM) {
                                            // A post with a share response is labelled as a shared
                                            // post. CREATE_ITEM rows were excluded just above, and
                                            // any unlisted type becomes unknown.
                                            val type = when (timelineItem.itemType) {
                                                TimelineItemType.POST -> {
                                                    if (timelineItem.relevantShareResponse != null) "share (post)" else "post"
                                                }

                                                TimelineItemType.EVENT -> "share (event)"
                                                TimelineItemType.COMMUNITY -> "share (workspace)"
                                                TimelineItemType.PAGE -> "share (page)"
                                                TimelineItemType.WIKI -> "share (wiki)"
                                                TimelineItemType.BLOG -> "share (blog)"
                                                TimelineItemType.SHARED_POST -> "share (post)"
                                                TimelineItemType.STORY_POST -> "story-post"
                                                TimelineItemType.INSIGHTS_SURVEY -> "survey"
                                                else -> "unknown"
                                            }
                                            val id = timelineItem.id
                                            val mixpanelManager = model.mixpanelManager
                                            // The payload pairs the type label with the item id
                                            // and is serialized to JSON before tracking.
                                            val event = mapOf("type" to type, "postId" to id)
                                            mixpanelManager.trackEvent("user_reached", event.toJson())
                                        }
                                    }
                                }
                                if (host.viewModel.settings.isReadTrackingEnabled()) {
                                    val id2 = timelineHandler.item?.timelineItem?.id
                                    if (id2 != null) {
                                        // Stamps the id with the time the delayed recheck passed.
                                        host.viewModel.pendingItems[id2] = System.currentTimeMillis()
                                    }
                                }
                            }
                        }
                    }
                }
                if (i == last) break
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }
}
