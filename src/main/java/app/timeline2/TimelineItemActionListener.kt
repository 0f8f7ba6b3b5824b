/*
 * Turns a tap on one of a timeline row's buttons into an action, chosen by the integer action code
 * given at construction. The view holder supplies callback hosts whose concrete types the listener
 * casts to reach a view model or navigator. Likes and subscription toggles go to the timeline
 * fragment's view model, author taps pass a sender to the author callback, and any other code
 * opens the share screen.
 */
package app.timeline2

import android.view.HapticFeedbackConstants
import android.view.View
import app.content.actions.BlogArticleFragmentHost
import app.db.migration.TimelineListItem
import com.quaranix.messenger.android.io.model.receive.TimelineItemType

class TimelineItemActionListener(
    private val fragment: TimelineItemViewHolder,
    private val timelineItem: TimelineListItem,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_LIKE -> {
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                (fragment.onLikeTimelineItem as TimelineFragment)
                    .viewModel
                    .toggleLike(timelineItem)
            }
            ACTION_AUTHOR -> {
                // A shared post is credited to the author of its share response rather than to the
                // item's own author; if the chosen author is null, toSender is skipped and the tap
                // does nothing.
                val shareResponse = timelineItem.timelineItem.relevantShareResponse
                val sender = (if (shareResponse != null) shareResponse.author else timelineItem.timelineItem.author)
                    ?.toSender()
                if (sender != null) {
                    fragment.onClickTimelineItemAuthor.onPostAction(sender)
                }
            }
            ACTION_OVERFLOW -> {
                (fragment.onClickSubscription as TimelineFragment).viewModel.toggleSubscription(timelineItem.timelineItem)
            }
            else -> {
                // Any action value not matched above, including ACTION_SHARE, lands here, and the
                // item's shareable type is lowercased before being passed with its id.
                when (timelineItem.timelineItem.itemType) {
                    // Story posts and insights surveys are not shared from here
                    TimelineItemType.STORY_POST, TimelineItemType.INSIGHTS_SURVEY -> Unit
                    else -> {
                        (fragment.onClickShareItem as BlogArticleFragmentHost).intentNavigator().openShareItem(timelineItem.timelineItem.id, timelineItem.timelineItem.getShareableTypeValue().lowercase())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The row's view holder sets one listener per action button.
         */
        internal const val ACTION_LIKE = 0
        internal const val ACTION_AUTHOR = 1
        internal const val ACTION_OVERFLOW = 2
        /**
         * ACTION_SHARE has no branch of its own in onClick and is handled by the else branch.
         */
        internal const val ACTION_SHARE = 3
    }
}
