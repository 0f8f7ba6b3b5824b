/*
 * Fills the shared-wiki part of the timeline details screen from a TimelineItemWithMentions: share
 * header, share message, sticky badge and article card. The host must implement
 * OnClickDetailsTimelineItem, which onAttach checks; taps on the card's click area open the item's
 * details through that interface.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.views.linkifyText
import com.quaranix.geiger.engage.android.R
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Date

class SharedWikiFragment : BaseInjectFragment(R.layout.fragment_timeline_details_shared_wiki, 4) {

    val binding by viewBinding(SharedWikiBindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun bindItemClickListeners(timelineItem: TimelineItemWithMentions) {
        super.bindItemClickListeners(timelineItem)
        // A null timeline entry stops binding before the click listener or any view is set.
        val timelineEntry = timelineItem.timeline ?: return

        binding.content.newsContent.clickArea.setOnClickListener {
            onClickDetailsTimelineItem.openTimelineDetails(
                timelineItem = timelineItem,
            )
        }

        val timeline = timelineEntry.timelineItem

        binding.content.shareHeader.bind(timeline, this@SharedWikiFragment, this@SharedWikiFragment)
        binding.content.sharedMessageView.run {
            text = timeline.relevantShareResponse?.data?.message?.let { messageFormatter.format(it) }
            linkifyText(timelineItem.mentions, this@SharedWikiFragment, this@SharedWikiFragment.view)
            setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
            // Hidden when the share response, its data or its message is null, or when the message
            // is empty.
            visibility = if (timeline.relevantShareResponse?.data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Unlike the post's own flags, the badge reads unread and stickyExpiry from the share
        // response; a null response or expiry hides it.
        binding.content.relevantShareHeader.stickyView.visibility =
            if (timeline.relevantShareResponse?.unread == true &&
                (timeline.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.content.newsContent.run {
            val article = timeline.data?.article
            titleView.text = "${article?.sender?.displayName} • ${timeline.data?.article?.appTimeline?.displayName}"
            dateView.text = article?.title
            // Source and summary are always hidden for a shared wiki card.
            sourceView.visibility = View.GONE
            summaryView.visibility = View.GONE
            imageLoader.bindNewsAvatar(
                avatarUrl = article?.sender?.imageUrls?.avatar,
                initials = article?.sender?.displayNameInitials,
                color = article?.sender?.color,
                iconView = footerIconView,
                textView = footerTextView,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a RuntimeException when the host context lacks the click
        // interface the card relies on.
        if (context !is OnClickDetailsTimelineItem) {
            throw RuntimeException("$context must implement OnClickDetailsTimelineItem")
        }
    }
}
