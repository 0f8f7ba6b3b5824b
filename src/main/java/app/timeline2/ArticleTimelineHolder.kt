/*
 * Binds an article-share timeline entry into an AdapterItemTimelineShareBlogBinding layout, on top
 * of the shared TimelineItemViewHolder base. bind stores the list item, then fills five parts in
 * order: the header, the Markdown share message, the sticky unread indicator, the article preview
 * and the action bar. The article preview holds the sender, title, formatted publish date, teaser
 * and an optional wide thumbnail. Like and comment rights here also depend on the item's
 * restricted flag. A restricted item can still show the date in place of the subscribe icon. The
 * lifecycleOwner passed in is handed to the image loader for the thumbnail request.
 */
package app.timeline2

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.attachments.LinkClickHandler
import app.content.actions.FeatureManager
import app.databinding.AdapterItemTimelineShareBlogBinding
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.format.formatTimestamp
import app.network.RestApi
import app.ui.state.ListItem
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import java.util.Date
import io.noties.markwon.Markwon
import androidx.core.content.ContextCompat
import shareItem.OnShareItemClickListener

class ArticleTimelineHolder(
    private val binding: AdapterItemTimelineShareBlogBinding,
    private val imgLoader: ContactImageLoader,
    private val featureManager: FeatureManager,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onClickMarkAsReadHeader: TimelineItemSelectListener,
    private val linkMessageClickedHandler: LinkClickHandler,
    onClickTimelineItemAuthor: TimelinePostActionListener,
    onClickShareItem: OnShareItemClickListener,
    onClickSubscription: ApiClient,
    private val markwon: Markwon,
    onLikeTimelineItem: CallState,
    private val moreOptionsCallback: TimelineItemCallbacks,
    timelinePermissions: TimelinePermissions,
    onClickBookmarkItem: BookmarkClickListener,
    private val lifecycleOwner: LifecycleOwner,
) : TimelineItemViewHolder(
    binding,
    onLikeTimelineItem,
    onClickTimelineItemAuthor,
    onClickSubscription,
    timelinePermissions,
    onClickBookmarkItem,
    onClickShareItem
) {

    override fun bind(listItem: ListItem?) {
        // The cast passes for null or a TimelineListItem and throws ClassCastException for any
        // other ListItem type. After it, listItem is smart-cast to TimelineListItem.
        listItem as TimelineListItem?
        item = listItem

        // This listener is replaced on every bind and reads item when clicked, so it acts on the
        // entry currently bound to the holder.
        binding.shareIndicator.markAsReadView.setOnClickListener {
            item?.let { item ->
                onClickMarkAsReadHeader.onItemSelected(item)
            }
        }


        // The steps below need both a non-null list item and a non-null timelineItem. If either is
        // null, the views keep their previous contents.
        item?.let { item ->
            item.timelineItem?.let { timelineItem ->
                // header
                binding.timelineHeaderView.bind(
                    item = timelineItem,
                    moreOptionsCallback = moreOptionsCallback,
                    onClickTimelineItemAuthor = onClickTimelineItemAuthor
                )

                // message
                val timeline = timelineItem.relevantShareResponse
                val shareData = timeline?.data
                binding.sharedByText.apply {
                    // A null message clears the text. When the message is present, the Markdown is
                    // rendered first and links for mentions are added afterwards.
                    val message = shareData?.message?.let(markwon::toMarkdown)
                    text = message
                    ViewUtils.linkifyText(
                        this, listItem?.mentions,
                        linkMessageClickedHandler,
                        itemView
                    )
                    setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.action_color))
                    // The view is hidden when the message is null or empty.
                    isVisible = !shareData?.message.isNullOrEmpty()
                }
                // The indicator is visible only if the share is unread and stickyExpiry is later
                // than now. A null expiry falls back to 0, which keeps the indicator hidden.
                binding.shareIndicator.root.isVisible =
                    (timeline?.unread == true) &&
                            (timeline.stickyExpiry
                                ?: 0L) > Date().time

                // content
                timelineItem.data?.article?.let { previewsA ->
                    binding.timelineHeader.apply {
                        // Every preview view is filled only when the article is non-null. If there
                        // is no article, the preview keeps its earlier contents.
                        val createdBy = previewsA.sender

                        titleView.text = createdBy.displayName
                        nameView.text = previewsA.title
                        // The publish date is formatted with the view's resources. When
                        // publishDate is null, orEmpty shows an empty string.
                        sourceView.text = previewsA.publishDate?.formatTimestamp(itemView.context.resources).orEmpty()
                        summaryView.text = previewsA.teaserText
                        imgLoader.bindImage(
                            createdBy.imageUrls.avatar,
                            createdBy.displayNameInitials,
                            createdBy.color,
                            footerIconView,
                            footerTextView
                        )
                        val imageSource = previewsA.teaserImageWide
                        // If a wide teaser image exists, it is requested through the loader using
                        // its path, sender id, file id and the holder's lifecycleOwner, with
                        // loadPerson for the same path as the last argument, and the thumbnail is
                        // shown. If it is missing, the thumbnail is hidden so a recycled view
                        // shows no old image.
                        if (imageSource != null) {
                            imgLoader.loadWithListener(
                                RestApi.path(imageSource),
                                imageSource.senderId.toString(),
                                imageSource.fileId.toString(),
                                this@ArticleTimelineHolder.lifecycleOwner,
                                imgLoader.loadPerson(RestApi.path(imageSource))
                            ).into(thumbnailView);
                            thumbnailView.isVisible = true;
                        } else {
                            thumbnailView.isVisible  = false;
                        }
                    }
                }

                // bottom bar
                val permissions = timelineItem.permissions
                val commentsEnabled = featureManager.isCommentsEnabled()
                // A restricted value of null counts as unrestricted. So like permission true,
                // restricted null and canLike true allow liking, while restricted true always
                // blocks it.
                val likeAllowed =
                    permissions?.like == true && timelineItem.restricted != true && sharedPrefsStorage.canLike
                // Comments follow the same restricted rule, but do not check any preference.
                val commentAllowed =
                    permissions?.comment == true && timelineItem.restricted != true
                val canLikeOrCreateComment = sharedPrefsStorage.run {
                    canLike || canCreateComment
                }
                // This is true only for restricted items where the user could like or create
                // comments in general. In that case the date is shown and the subscribe icon is
                // hidden.
                val actionsVisible =
                    canLikeOrCreateComment && timelineItem.restricted == true

                // commentsEnabled and the socialReactions preference are passed positionally
                // between the named arguments.
                bindActionButtons(
                    likeAllowed = likeAllowed,
                    listItem = listItem,
                    commentAllowed = commentAllowed,
                    commentsEnabled,
                    sharedPrefsStorage.socialReactions,
                    featureManager = featureManager,
                    binding,
                )

                binding.blogShareBinding.let { blogShareBinding ->
                    blogShareBinding.dateView.isVisible = actionsVisible
                    blogShareBinding.actionIcon.isVisible =
                        actionsVisible.not() && timelinePermissions.subscribeToTimelineItem
                    // Unlike the app-share layout, the comments feature flag alone keeps this row
                    // visible. The row is hidden only when all five conditions are false.
                    blogShareBinding.contentLayout.isGone =
                        (likeAllowed || commentAllowed || actionsVisible || commentsEnabled || timelinePermissions.subscribeToTimelineItem).not()
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
