/*
 * Binds a timeline row that shows a shared event. It stores the item for the base class, sets the
 * row and content tap targets, and fills the header. It renders the share message as linkified
 * markdown and shows an unread marker. It then fills the event's cover, name, date, time, range
 * and place. Like, comment and share permissions are computed from the item, stored settings and
 * features, and passed to bindActionButtons. The footer's date row, action icon and container
 * visibility are then chosen from those same values.
 */
package app.timeline2

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.attachments.LinkClickHandler
import app.content.actions.FeatureManager
import app.databinding.TimelineSharedEventBinding
import app.dates.formatDate
import app.dates.formatTime
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.ui.state.ListItem
import app.views.linkifyText
import app.worker.ResponseUtils
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon
import shareItem.OnShareItemClickListener
import java.util.Date
import java.util.Locale

class TimelinePostViewHolder(
    val binding: TimelineSharedEventBinding,
    val imgLoader: ContactImageLoader,
    val featureManager: FeatureManager,
    val sharedPrefsStorage: SharedPrefsStorage,
    val onClickMarkAsReadHeader: TimelineItemSelectListener,
    val linkMessageClickedHandler: LinkClickHandler,
    val markwon: Markwon,
    onLikeTimelineItem: CallState,
    val onClickTimelineItem: GlobalSearchFragment,
    onClickTimelineItemAuthor: TimelinePostActionListener,
    onClickShareItem: OnShareItemClickListener,
    onClickSubscription: ApiClient,
    val moreOptionsCallback: TimelineItemCallbacks,
    timelinePermissions: TimelinePermissions,
    onClickBookmarkItem: BookmarkClickListener
):
    TimelineItemViewHolder(
        binding,
        onLikeTimelineItem,
        onClickTimelineItemAuthor,
        onClickSubscription,
        timelinePermissions,
        onClickBookmarkItem,
        onClickShareItem
    ) {

    companion object{
        private const val NO_FLAGS = 0
    }

    override fun bind(listItem: ListItem?) {
        // Any list item that is not a TimelineListItem makes this cast throw, so this holder must
        // only be bound to timeline items.
        val timelineListItem = listItem as TimelineListItem
        item = timelineListItem


        // A tap on the row opens the item's details; a tap on its content opens what it points at.
        binding.root.setOnClickListener(TimelineActionClickListener(this, 0))

        with(binding.contentView) {
            // The callback receives the item captured by this bind.
            eventAuthor.markAsReadView.setOnClickListener {
                onClickMarkAsReadHeader.onItemSelected(timelineListItem)
            }

            contentLayout.setOnClickListener(TimelineActionClickListener(this@TimelinePostViewHolder, 1))

            // `item` was assigned above, so this block always runs here; the lambda parameter
            // shadows the property.
            item?.let { item ->
                val timelineItem = item.timelineItem
                headerView.bind(timelineItem, moreOptionsCallback, onClickTimelineItemAuthor)
                // Only a present message is rendered through markwon; a null message sets the text
                // to null, clearing the previous row's text.
                val message = timelineItem.relevantShareResponse?.data?.message?.let {
                    markwon.toMarkdown(it)
                }
                countText.text = message
                val mentions = timelineListItem.mentions
                countText.linkifyText(mentions, linkMessageClickedHandler, rowView)

                val context = rowView.context
                countText.setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
                // Visibility is decided from the raw message string, so null or empty hides the
                // view.
                countText.isVisible = timelineItem.relevantShareResponse?.data?.message.isNullOrEmpty().not()
                val stickyExpiry = timelineItem.relevantShareResponse?.stickyExpiry ?: 0L
                // The marker needs the unread flag and a stickyExpiry later than now in epoch
                // milliseconds. A missing expiry becomes 0, so an unread item without it stays
                // hidden.
                val isUnread = (timelineItem.relevantShareResponse?.unread ?: false) && stickyExpiry > Date().time

                eventAuthor.root.isVisible = isUnread

                val event = timelineItem.data?.event
                avatarImage.run {
                    val imageUrl = event?.imageUrls?.cover
                    // A null or blank cover hides the image and skips the loader entirely.
                    if (imageUrl.isNullOrBlank()) {
                        isVisible = false
                    } else {
                        imgLoader.loadPerson(imageUrl).into(this@run)
                        isVisible = true
                    }
                }
                linkText.text = event?.name
                val eventStartDate = event?.startDate
                val locale = Locale.getDefault()
                // The event's start date fills authorName and its start time fills
                // descriptionText.
                authorName.text = eventStartDate?.formatDate(locale)
                descriptionText.text = eventStartDate?.formatTime(locale)
                // Missing start or end dates are passed as empty strings, and a null fullDay
                // counts as false.
                timestampText.text = ResponseUtils.formatDateRange(eventStartDate ?: "", event?.endDate ?: "", Locale.getDefault(), event?.fullDay == true)
                titleText.text = event?.place

                // Example: like permission true, restricted null and canLike true allows liking;
                // restricted true blocks it whatever the other values.
                val likeAllowed =
                    (timelineItem.permissions?.like == true && timelineItem.restricted != true) && sharedPrefsStorage.canLike
                // Sharing depends only on the feature flag, not on the item's permissions or
                // restriction.
                val shareAllowed = featureManager.isShareEnabled()

                val commentAllowed =
                    timelineItem.permissions?.comment == true && timelineItem.restricted != true
                // Restricted items whose user could otherwise like or comment show the date row instead of the actions
                val showFooter = (sharedPrefsStorage.canLike || sharedPrefsStorage.canCreateComment) && timelineItem.restricted == true

                bindActionButtons(likeAllowed, timelineListItem, commentAllowed, shareAllowed, sharedPrefsStorage.socialReactions, featureManager, binding)
                binding.footerView.dateView.isVisible = showFooter

                // The action icon gives way to the date row when the footer is shown.
                binding.footerView.actionIcon.isVisible = !showFooter && timelinePermissions.subscribeToTimelineItem

                // Example: no like, no comment, an unrestricted item and no subscribe permission
                // make the whole footer gone; shareAllowed plays no part here.
                binding.footerView.contentLayout.isGone = !likeAllowed && !commentAllowed && !showFooter && !timelinePermissions.subscribeToTimelineItem
            }
        }
    }

}
