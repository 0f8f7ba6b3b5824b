/*
 * Shows a timeline item that shares a page: a header, the share message rendered as Markdown with
 * linked mentions, and an unread dot. It also shows the page's title, description, public or
 * private icon, subscription count and avatar. Injection comes from BaseInjectFragment with
 * variant 2. onAttach then requires the host Context to implement OnClickDetailsTimelineItem and
 * keeps it as detailsListener. All view binding happens in bindItemClickListeners, after the base
 * class's own binding.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.view.View
import app.attachments.ColorResolver
import by.kirich1409.viewbindingdelegate.viewBinding
import app.contacts3.ClickDispatcher
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import app.databinding.ViewTimelineSharedPageBinding
import java.util.Date

/**
 * The variant 2 must match branch 2 of BaseInjectFragment.injectMembers, which casts this instance
 * to TimelineSharedPageFragment.
 */
class TimelineSharedPageFragment : BaseInjectFragment(R.layout.view_timeline_shared_page, 2) {
    var detailsListener: OnClickDetailsTimelineItem? = null
    private val binding by viewBinding(ViewTimelineSharedPageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun bindItemClickListeners(timelineItemWithMentions: TimelineItemWithMentions) {
        val itemBinding = binding
        super.bindItemClickListeners(timelineItemWithMentions)
        val timeline = timelineItemWithMentions.timeline
        // With no timeline, the views keep whatever they held and no click listener is set on the
        // container.
        if (timeline != null) {
            val timelineItem = timeline.timelineItem
            itemBinding.timelineHeader.bind(timelineItem, this, this)
            val relevantShareResponse = timelineItem.relevantShareResponse
            val shareMessage = relevantShareResponse?.data?.message
            val text = if (shareMessage != null) markwon.toMarkdown(shareMessage) else null
            val time = itemBinding.time
            time.setText(text)
            ViewUtils.linkifyText(time, timelineItemWithMentions.mentions, this, view)
            time.setLinkTextColor(ColorResolver.getColor(time.context, R.color.action_color))
            val relevantShareResponse2 = timelineItem.relevantShareResponse
            val shareText = relevantShareResponse2?.data?.message
            // The message view is hidden when the share has no message or an empty one.
            time.setVisibility(if (shareText != null && shareText.length != 0) View.VISIBLE else View.GONE)
            val unreadIndicator = itemBinding.unreadIndicator.root
            val relevantShareResponse3 = timelineItem.relevantShareResponse
            // The unread dot needs both unread == true and a stickyExpiry later than the current
            // time in milliseconds; a null expiry counts as 0 and hides it. With now at 1,000,000
            // and stickyExpiry at 1,000,500 it shows; once the clock passes 1,000,500, a rebind
            // hides it.
            val unreadVisibility = if (relevantShareResponse3 != null && relevantShareResponse3.unread == true) {
                val stickyExpiry = timelineItem.relevantShareResponse?.stickyExpiry ?: 0L
                if (stickyExpiry > Date().time) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
            unreadIndicator.setVisibility(unreadVisibility)
            val timelineData = timelineItem.data
            // Prefers the item's own page and falls back to parentPage; if both are null, the page
            // views are left untouched.
            val page = if (timelineData?.page != null) timelineData.page else timelineData?.parentPage
            if (page != null) {
                itemBinding.title.setText(page.title)
                val description = page.description
                val message = itemBinding.message
                message.setText(description.toString())
                message.setVisibility(if (description != null && description.length != 0) View.VISIBLE else View.GONE)
                val date = itemBinding.date
                date.setText("")
                // Sets only the start drawable; the three zeros clear the top, end and bottom
                // drawables.
                date.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (page.isPublic) R.drawable.ic_globe_12dp else R.drawable.ic_lock_n200_12dp, 0, 0, 0
                )
                val author = itemBinding.author
                author.setText(page.subscriptions.toString())
                ViewUtils.applyIconAndSpacing(author, R.drawable.ic_bar_icon_colleagues, R.dimen.content_margin_third)
                val imageUrls = page.imageUrls
                // When imageUrls is null, a null avatar URL is passed to bindImage together with
                // the page name and author id.
                imageLoader.bindImage(imageUrls?.avatar, page.name, page.authorId, itemBinding.icon, itemBinding.iconInitials)
            }
            itemBinding.container.setOnClickListener(ClickDispatcher(20, this, timelineItemWithMentions))
        }
    }

    /**
     * super.onAttach runs BaseInjectFragment's wrapper setup and injection first. A host that does
     * not implement OnClickDetailsTimelineItem then gets a RuntimeException naming that Context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnClickDetailsTimelineItem) {
            throw RuntimeException(context.toString() + " must implement OnClickDetailsTimelineItem")
        }
        detailsListener = context
    }
}
