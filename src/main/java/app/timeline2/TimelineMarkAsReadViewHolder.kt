/*
 * Binds a survey-style timeline row. It copies the item's title, content and button text into the
 * survey views and wires the header title and respond button to the author and item listeners. It
 * then derives like, comment and share flags from the item's permissions, its read state and
 * stored preferences. Those flags feed the inherited bindActionButtons and then set the visibility
 * of the action row's icon and layout.
 */
package app.timeline2

import androidx.core.view.isVisible
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import app.content.actions.FeatureManager
import app.databinding.SurveyItemBinding
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.ui.state.ListItem
import image.loader.ContactImageLoader
import shareItem.OnShareItemClickListener
import java.util.Date

internal class TimelineMarkAsReadViewHolder(
    private val binding: SurveyItemBinding,
    imgLoader: ContactImageLoader,
    private val onClickMarkAsReadHeader: TimelineItemSelectListener,
    private val linkMessageClickedHandler: LinkClickHandler,
    onClickTimelineItemAuthor: TimelinePostActionListener,
    onClickShareItem: OnShareItemClickListener,
    onLikeTimelineItem: CallState,
    onClickSubscription: ApiClient,
    moreOptionsCallback: TimelineItemCallbacks,
    timelinePermissions: TimelinePermissions,
    translationsRepository: TranslationsRepository,
    onClickBookmarkItem: BookmarkClickListener,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val featureManager: FeatureManager
) : TimelineItemViewHolder(
    binding,
    onLikeTimelineItem,
    onClickTimelineItemAuthor,
    onClickSubscription,
    timelinePermissions,
    onClickBookmarkItem,
    onClickShareItem
) {

    private fun onClickAuthorInternal(listItem: TimelineListItem?) {
        if (listItem != null)
            onClickAuthor.clickAuthor(listItem, this)
    }

    private fun onClickItem(listItem: TimelineListItem?) {
        if (listItem != null)
            onClickMarkAsReadHeader.onItemSelected(listItem)
    }

    /**
     * The nullable cast lets a null item through but throws for any other ListItem type; the
     * result is stored in the inherited item.
     */
    override fun bind(listItem: ListItem?) {
        val timelineListItem = listItem as TimelineListItem?
        item = timelineListItem
        binding.surveyBinding.titleText.setText(timelineListItem?.timelineItem?.data?.title)
        binding.surveyBinding.contentText.setText(timelineListItem?.timelineItem?.data?.content)
        binding.surveyBinding.respondButton.setText(timelineListItem?.timelineItem?.data?.surveyButtonText)
        binding.headerBinding.titleText.setOnClickListener {
            onClickAuthorInternal(timelineListItem)
        }
        binding.surveyBinding.respondButton.setOnClickListener {
            onClickItem(timelineListItem)
        }
        // A sticky item with no expiry falls back to 0, which is never later than the current time
        // in milliseconds, so its header stays hidden.
        val isSticky =
            timelineListItem?.timelineItem?.sticky == true && ((timelineListItem?.timelineItem?.stickyExpiry
                ?: 0) > Date().time)
        binding.headerBinding.root.isVisible = isSticky
        val permissions = timelineListItem?.timelineItem?.permissions
        val isReported = timelineListItem?.timelineItem?.reportThresholdExceeded == true
        // Like and comment need the item not to be unread, and a null unread flag counts as read.
        // Share needs unread to be exactly true, so share is never true together with like or
        // comment.
        val canLike =
            permissions?.like == true && timelineListItem?.timelineItem?.unread != true && sharedPrefsStorage.canLike
        val canComment =
            permissions?.comment == true && timelineListItem?.timelineItem?.unread != true
        val canShare =
            (sharedPrefsStorage.canLike || sharedPrefsStorage.canCreateComment) && timelineListItem?.timelineItem?.unread == true
        bindActionButtons(
            canLike,
            timelineListItem,
            canComment,
            false,
            sharedPrefsStorage.socialReactions,
            featureManager = featureManager,
            binding
        )

        binding.actionBinding.dateView.isVisible = false
        // The subscribe icon is shown only when sharing is off and the subscribe permission is
        // granted.
        binding.actionBinding.actionIcon.isVisible = !canShare && timelinePermissions.subscribeToTimelineItem
        // Example: comment is allowed but reportThresholdExceeded is true, so the whole action
        // layout is hidden. With no action allowed and no subscribe permission it is hidden as
        // well.
        binding.actionBinding.contentLayout.isVisible =
            (canLike || canComment || canShare || timelinePermissions.subscribeToTimelineItem) && !isReported
    }
}
