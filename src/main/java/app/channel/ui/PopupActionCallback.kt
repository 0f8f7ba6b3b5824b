package app.channel.ui

import app.news.CommentListItem
import app.news.CommentViewHolder
import app.news.PostErrorListener
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.receive.SocialReaction

/**
 * A reaction picked in the reaction popup (Flow2.showPopup; CommentLongClickListener): kind 8 reacts to a comment
 * through its screen's like entry (onPostError with the reaction), kind 10 to the timeline item of the details
 * screen (its view model's reactToItem).
 */
class PopupActionCallback(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int,
) : (SocialReaction) -> Unit {
    override fun invoke(reaction: SocialReaction) {
        when (kind) {
            8 -> {
                val holder = first as CommentViewHolder
                val item = second as CommentListItem
                (holder.fragment as? PostErrorListener)?.onPostError(item, reaction.reactionType)
            }
            else -> {
                val activity = first as TimelineDetailsActivity
                val item = activity.currentEntry?.timelineItem ?: return
                val model = activity.viewModel
                model.reactToItem(item.targetType, item.realTargetId, model.sharedPrefsStorage.userId, false, item.id,
                    reaction.reactionType, item)
            }
        }
    }
}
