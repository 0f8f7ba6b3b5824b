package app.channel.ui

import android.widget.TextView
import app.db.migration.TimelineListItem
import app.timeline2.TimelineFragment
import app.timeline2.TimelineItemViewHolder
import com.quaranix.messenger.android.io.model.receive.SocialReaction

/**
 * A reaction picked from a row's long-press popup. Kind 9 (the timeline row): the item takes the
 * picked reaction through the timeline's like toggle, as the like button does with LIKE.
 */
class ChannelItemLongClick(
    private val holder: TimelineItemViewHolder,
    private val item: TimelineListItem,
    private val countView: TextView,
    private val reactions: List<SocialReaction>,
    private val kind: Int,
) : (SocialReaction) -> Unit {
    override fun invoke(reaction: SocialReaction) {
        (holder.onLikeTimelineItem as TimelineFragment).viewModel.toggleLike(item, reaction.reactionType ?: SocialReaction.LIKE)
    }
}
