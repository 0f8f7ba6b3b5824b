/*
 * Binds a story post row. It places the story body under its header, binds the header view and
 * shows either the media or the footer area depending on whether the post is confirmed. The text,
 * background and attachments are rendered through a Compose TimelineContent. Like, comment and
 * share flags come from permissions, read state and stored preferences. They feed
 * bindActionButtons and set the visibility of the date, icon, title and subtitle views in the post
 * content area.
 */
package app.timeline2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import app.content.actions.FeatureManager
import app.core.BaseUrlResolver
import app.databinding.AdapterItemTimelineStoryPostBinding
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.image.ImageListener
import app.news.StringPairCallback
import app.ui.state.ListItem
import coil.ImageLoader
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import shareItem.OnShareItemClickListener

internal class TimelineStoryViewHolder(
    private val binding: AdapterItemTimelineStoryPostBinding,
    openImageHandler: StringPairCallback,
    private val moreOptionsCallback: TimelineItemCallbacks,
    onClickTimelineItemAuthor: TimelinePostActionListener,
    val onClickTimelineItem: GlobalSearchFragment,
    private val onClickTranslate: CallRequest,
    onClickShareItem: OnShareItemClickListener,
    onLikeTimelineItem: CallState,
    onClickSubscription: ApiClient,
    timelinePermissions: TimelinePermissions,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val linkMessageClickedHandler: LinkClickHandler,
    private val imageUrlFormatter: BaseUrlResolver,
    imageLoader: ContactImageLoader,
    private val coilImageLoader: ImageLoader,
    onClickBookmarkItem: BookmarkClickListener,
    private val translationsRepository: TranslationsRepository,
    private val onClickPhotoGallery: ImageListener,
    private val featureManager: FeatureManager,
) : TimelineItemViewHolder(
    binding,
    onLikeTimelineItem,
    onClickTimelineItemAuthor,
    onClickSubscription,
    timelinePermissions,
    onClickBookmarkItem,
    onClickShareItem,
) {

    override fun bind(listItem: ListItem?) {
        val timelineListItem = listItem as TimelineListItem?
        item = timelineListItem
        val rootLayout = binding.postFooter.storyRootLayout
        // The root layout is pinned below the header on every bind before any null check, so this
        // constraint is applied even when no item is bound.
        val layoutParams = rootLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = binding.postFooter.storyHeaderView.id
        rootLayout.layoutParams = layoutParams
        val timelineItem = timelineListItem?.timelineItem
        // With a null list item or a null timeline item, nothing past the layout constraint is
        // bound.
        if (timelineListItem != null && timelineItem != null) {
            binding.postFooter.storyHeaderView.isVisible = true
            binding.postFooter.storyHeaderView.bind(
                timelineItem,
                moreOptionsCallback,
                onClickTimelineItemAuthor
            )
            val storyMediaLayout = binding.postFooter.storyMediaLayout
            val storyContentLayout = binding.postFooter.storyContentLayout
            val storyFooterLayout = binding.postFooter.storyFooterLayout
            val data = timelineItem.data
            if (data != null) {
                // The content layout shows only when data exists and readConfirmation is exactly
                // true; null data or a null flag hides it.
                val showStoryContent = data.readConfirmation == true
                storyContentLayout.isVisible = showStoryContent
            } else
                storyContentLayout.isVisible = false
            // Footer and media are mutually exclusive: a confirmed post shows the footer and hides
            // the media, and an unconfirmed one does the reverse.
            val isReadLimitReached = timelineItem.isPostConfirmed
            if (isReadLimitReached) {
                storyFooterLayout.isVisible = true
                storyMediaLayout.isVisible = false
            } else {
                storyFooterLayout.isVisible = false
                storyMediaLayout.isVisible = true
            }

            val readMore = translationsRepository.getString(R.string.timeline_read_more)
            // The label follows data.translationDisplayed; null data or a false flag gives the
            // translate label.
            val translate = if (data?.translationDisplayed == true) {
                translationsRepository.getString(R.string.show_original)
            } else {
                translationsRepository.getString(R.string.translate)
            }

            // setContent replaces the composable on each bind. The three media click lambdas
            // ignore their arguments, so tapping media here triggers nothing. Translation goes to
            // onClickTranslate with the item's id, read from the captured timelineListItem.
            binding.postFooter.composeView.setContent {
                TimelineContent(
                    content = timelineItem.content,
                    imageUrl = timelineItem.background,
                    title = timelineItem.title,
                    timelineId = timelineItem.id,
                    showBorder = false,
                    attachments = timelineItem.attachments,
                    data = data,
                    onMediaClick = { item, items -> },
                    onMediaClickByImage = { image, images -> },
                    onMediaClickByVideo = { video, videos -> },
                    isPreview = false,
                    readMore = readMore,
                    translate = translate,
                    onClickTranslate = {
                        onClickTranslate.translate(timelineListItem.timelineItem.id)
                    }
                )
            }

            // Example: permissions.like is true, unread is false and the canLike preference is
            // set, so canLike is true. If unread is true, like and comment are off, and share
            // turns on when either preference allows it.
            val canLike =
                timelineItem.permissions?.like == true && timelineItem.unread != true && sharedPrefsStorage.canLike
            val canComment =
                timelineItem.permissions?.comment == true && timelineItem.unread != true
            val canShare =
                (sharedPrefsStorage.canLike || sharedPrefsStorage.canCreateComment) && timelineItem.unread == true
            bindActionButtons(
                canLike,
                timelineListItem,
                canComment,
                false,
                sharedPrefsStorage.socialReactions,
                featureManager = featureManager,
                binding
            )

            // Date and title views appear only for shareable items and the subtitle only
            // otherwise, so exactly one of title and subtitle is visible after a full bind.
            binding.postContent.dateView.isVisible = canShare
            binding.postContent.actionIcon.isVisible =
                !canShare && timelinePermissions.subscribeToTimelineItem
            // No report check applies here: the layout is shown whenever any action or
            // subscription is permitted.
            binding.postContent.contentLayout.isVisible =
                canLike || canComment || canShare || timelinePermissions.subscribeToTimelineItem
            binding.postContent.titleView.isVisible = canShare
            binding.postContent.subtitleView.isVisible = !canShare
        }
    }
}
