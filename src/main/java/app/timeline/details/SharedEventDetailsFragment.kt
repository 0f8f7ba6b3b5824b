/*
 * Fragment that fills a shared-event timeline detail card. bindItemClickListeners first runs the
 * base binding, then reads the item's share response and event data to set the share comment
 * (rendered as markdown with linkified mentions), an unread indicator, the cover image, the event
 * name, dates and place. onAttach takes the host context as the listener for clicks on the tags
 * row and throws if the host does not implement OnClickDetailsTimelineItem.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.core.JsonMapParser
import app.views.ViewUtils
import app.worker.ResponseUtils
import com.quaranix.geiger.engage.android.R
import app.databinding.FragmentTimelineDetailsSharedEventBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Date
import java.util.Locale

class SharedEventDetailsFragment : BaseInjectFragment(R.layout.fragment_timeline_details_shared_event, 1) {

    private val binding by viewBinding(FragmentTimelineDetailsSharedEventBinding::bind)
    /**
     * Set in onAttach and read with a safe call in the tags click handler.
     */
    private var listener2: OnClickDetailsTimelineItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base implementation is not called; views are bound in bindItemClickListeners.
    }

    override fun bindItemClickListeners(timelineItem: TimelineItemWithMentions) {
        with(binding.sharedEventBinding) {
            // The base binding runs before the early return below, so it happens even when the
            // item has no timeline.
            super.bindItemClickListeners(timelineItem)

            val eventTimelineItem = timelineItem.timeline ?: return@with

            tagsLayout.setOnClickListener { listener2?.viewAllTagsForItem(timelineItem) }

            eventTimelineItem.timelineItem.let { timeline ->
                headerView.bind(timeline, this@SharedEventDetailsFragment, this@SharedEventDetailsFragment)

                val comment = timeline.relevantShareResponse?.data?.message
                // A null message leaves text null, so setText clears the view and the visibility
                // check below hides it.
                val text = comment?.let {
                    markwon.toMarkdown(comment)
                }
                countText.apply {
                    setText(text)
                    ViewUtils.linkifyText(this, timelineItem.mentions, this@SharedEventDetailsFragment,
                            this@SharedEventDetailsFragment.view)
                    setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
                    visibility = if (comment.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // Shown only while the share is unread and its sticky period has not expired.
                with(eventAuthor.unreadIndicator) {
                    // A missing stickyExpiry counts as 0, which never exceeds the current epoch
                    // milliseconds, so the indicator stays hidden.
                    visibility = if (timeline.relevantShareResponse?.unread == true &&
                            (timeline.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                val eventData = timeline.data?.event
                avatarImage.apply {
                    val coverUrl = eventData?.imageUrls?.cover
                    // A blank or missing cover URL hides the image instead of loading it.
                    if (!coverUrl.isNullOrBlank()) {
                        imageLoader.loadPerson(coverUrl).into(this)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                linkText.text = eventData?.name

                // authorName shows only the start date and descriptionText the start date with
                // time, both in the default locale.
                authorName.text = eventData?.startDate?.let {
                    JsonMapParser.formatDate(it, Locale.getDefault())
                }
                descriptionText.text = eventData?.startDate?.let {
                    JsonMapParser.formatDateTime(it, Locale.getDefault())
                }
                // Missing dates are passed as empty strings and a missing fullDay as false.
                timestampText.text = ResponseUtils.formatDateRange(eventData?.startDate ?: "", eventData?.endDate
                        ?: "", Locale.getDefault(), eventData?.fullDay ?: false)
                titleText.text = eventData?.place
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener2 = when {
            context is OnClickDetailsTimelineItem -> context
            else -> throw RuntimeException("$context must implement OnClickDetailsTimelineItem")
        }
    }
}
