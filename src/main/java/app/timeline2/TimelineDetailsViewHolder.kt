/*
 * Binds a shared timeline post into a RecyclerView row built from view bindings and Compose views.
 * bind casts the list item to TimelineListItem and, when it holds a timeline item, fills the
 * nested body and footer. It sets the praise and poll buttons, markdown text with linked mentions,
 * two headers and the shared-response text. It also sets the mark-as-read header, image previews,
 * action buttons, a mixed preview list and the translate control. Most sections set their own
 * visibility from the item, feature flags and stored preferences, and click handlers forward to
 * the callbacks given to the constructor.
 */
package app.timeline2

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import app.databinding.ShareTimelinePostBinding
import app.timeline.details.TimelinePreviewAdapter
import app.content.actions.FeatureManager
import app.image.ImageListener
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon
import java.util.ArrayList
import java.util.Date
import app.attachments.LinkClickHandler
import app.ui.state.ListItem
import praise.getPraiseLabel
import praise.joinSenderNames
import shareItem.OnShareItemClickListener
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import theme.TimelineSurface
import app.api.TranslationsRepository
import app.core.BaseUrlResolver
import app.views.ViewUtils
import app.wiki.ActionDispatcher

/**
 * Parameters without val are passed to TimelineItemViewHolder. bind reaches
 * onClickTimelineItemAuthor and timelinePermissions through that base class.
 */
class TimelineDetailsViewHolder(
    val binding: ShareTimelinePostBinding,
    imgLoader: ContactImageLoader,
    val featureManager: FeatureManager,
    val sharedPrefsStorage: SharedPrefsStorage,
    val onClickMarkAsReadHeader: TimelineItemSelectListener,
    val linkMessageClickedHandler: LinkClickHandler,
    val onClickPhotoGallery: ImageListener,
    onClickTimelineItemAuthor: TimelinePostActionListener,
    onClickShareItem: OnShareItemClickListener,
    onClickSubscription: ApiClient,
    val markwon: Markwon,
    onLikeTimelineItem: CallState,
    val moreOptionsCallback: TimelineItemCallbacks,
    timelinePermissions: TimelinePermissions,
    onClickBookmarkItem: BookmarkClickListener,
    val translationsRepository: TranslationsRepository,
    val onClickTranslate: CallRequest,
    val imageUrlFormatter: BaseUrlResolver,
    val coilImageLoader: coil.ImageLoader,
    val onClickTimelineItem: GlobalSearchFragment,
) : TimelineItemViewHolder(
    binding,
    onLikeTimelineItem,
    onClickTimelineItemAuthor,
    onClickSubscription,
    timelinePermissions,
    onClickBookmarkItem,
    onClickShareItem,
) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The lint suppression covers the full notifyDataSetChanged refresh of the preview list near
     * the end of bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun bind(item: ListItem?) {
        // The argument must be a non-null TimelineListItem, or the cast throws. The cast item is
        // kept as viewState for the click handlers and the link calls.
        this.item = item as TimelineListItem
        val viewState = item
        // ActionDispatcher is created only when the header is clicked, using the bound viewState
        // and this holder.
        binding.bodyLayout.sharedHeader.timelineHeader.setOnClickListener {
            ActionDispatcher(22, viewState, this).invoke()
        }
        this.item?.timelineItem?.let { timelineItem ->
            val isPraise = timelineItem.itemType == TimelineItemType.PRAISE
            // The comment button slot holds UnlikeButton and is shown only for praise items.
            binding.bodyLayout.footer.commentButton.visibility = if (isPraise) View.VISIBLE else View.GONE
            if (isPraise) {
                binding.bodyLayout.footer.commentButton.setContent {
                    TimelineSurface {
                        UnlikeButton(timelineItem)
                    }
                }
            }
            val data = timelineItem.data
            // Poll buttons need a data block, at least one option and the polls feature. Votes go
            // to moreOptionsCallback.vote.
            if (data != null && !data.options.isNullOrEmpty() && featureManager.isPollsEnabled()) {
                binding.bodyLayout.footer.timelineDetailsOptions.apply {
                    visibility = View.VISIBLE
                    setContent {
                        TimelineSurface {
                            SurveyButton(data = data, viewState = viewState, onVote = moreOptionsCallback::vote)
                        }
                    }
                }
            } else {
                binding.bodyLayout.footer.timelineDetailsOptions.apply {
                    visibility = View.GONE
                }
            }
            // Praise text is the bold author name, the translated praise label and the joined
            // sender names, rendered as markdown. Without praisedSenders the content is null.
            // Other items render data.message.
            val content = if (isPraise) {
                timelineItem.praisedSenders?.let { praisedSenders ->
                    markwon.toMarkdown(
                        "**${timelineItem.author.displayName}** ${
                            translationsRepository.getPraiseLabel(timelineItem.data?.praise?.type)
                        } ${praisedSenders.joinSenderNames()}",
                    )
                }
            } else {
                timelineItem.data?.message?.let { msg -> markwon.toMarkdown(msg) }
            }
            content?.let {
                binding.bodyLayout.footer.bodyText.apply {
                    text = content
                    ViewUtils.linkifyText(
                        this,
                        if (isPraise) timelineItem.praisedSenders?.map { it.toContact() } else viewState.mentions,
                        linkMessageClickedHandler,
                        itemView,
                    )
                    setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.action_color))
                }
                val text = content.toString()
                val lastIndex = text.length - 1
                // The divider shows only when the rendered text ends with an ellipsis, as in "Read
                // more…". The isNotEmpty check keeps text[-1] from being read on an empty string.
                binding.bodyLayout.footer.footerDivider.visibility =
                    if (text.isNotEmpty() && text[lastIndex] == '…') View.VISIBLE else View.GONE
            }
            binding.bodyLayout.footer.timelineHeader.bind(
                timelineItem,
                moreOptionsCallback,
                onClickTimelineItemAuthor,
            )
            // The body header gets a copy typed SHARED_POST, while the footer header above
            // received the unmodified item.
            val sharedTimelineItem = timelineItem.copy(itemType = TimelineItemType.SHARED_POST)
            binding.bodyLayout.timelineHeader.bind(
                sharedTimelineItem,
                moreOptionsCallback,
                onClickTimelineItemAuthor,
            )
            val relevantShareResponseMarkdown =
                timelineItem.relevantShareResponse?.data?.message?.let { markwon.toMarkdown(it) }
            // The block runs even when the markdown is null, so the body text is always rebound.
            // It stays hidden unless the share response has a non-empty message.
            relevantShareResponseMarkdown.let {
                binding.bodyLayout.bodyText.apply {
                    text = relevantShareResponseMarkdown
                    ViewUtils.linkifyText(
                        this,
                        viewState.mentions,
                        linkMessageClickedHandler,
                        itemView,
                    )
                    setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.action_color))
                    visibility =
                        if (!timelineItem.relevantShareResponse?.data?.message.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
            // The mark-as-read header shows while the item or its shared post is unread and still sticky
            binding.bodyLayout.sharedHeader.root.visibility =
                if ((timelineItem.unread == true && (timelineItem.stickyExpiry
                        ?: 0L) > Date().time)
                ) {
                    View.VISIBLE
                } else {
                    timelineItem.relevantShareResponse?.let { relevantShareResponse ->
                        if (relevantShareResponse.unread == true) {
                            if ((relevantShareResponse.stickyExpiry ?: 0L) > Date().time) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else {
                            View.GONE
                        }
                    } ?: View.GONE
                }
            // Only locally stored images go to the Compose previews; the preview list further down
            // takes the rest. With no attachment list, this view's visibility is left as it was.
            timelineItem.attachment?.let { allAttachments ->
                val mediaUrls = allAttachments
                    .filter { it.isImage() && it.isStoredLocally() }
                    .map { it.toImageSource() }
                if (mediaUrls.isNotEmpty()) {
                    binding.bodyLayout.footer.attachmentsView.apply {
                        setContent {
                            TimelineSurface {
                                ImagePreviews(mediaUrls, onClickPhotoGallery)
                            }
                        }
                        visibility = View.VISIBLE
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // Each margin is 16 divided by the screen density, truncated: density 2.0
                        // gives 8 px and density 3.0 gives 5.
                        params.marginStart =
                            (16 / Resources.getSystem().displayMetrics.density).toInt()
                        params.marginEnd =
                            (16 / Resources.getSystem().displayMetrics.density).toInt()
                        params.bottomMargin =
                            (16 / Resources.getSystem().displayMetrics.density).toInt()
                        requestLayout()
                    }
                } else {
                    binding.bodyLayout.footer.attachmentsView.visibility = View.GONE
                }
            }
            val itemPermissions = timelineItem.permissions
            val likeFeatureEnabled = featureManager.isLikeFeatureEnabled()
            // Like and comment are offered only when permitted and the item is not subscribed for
            // notifications. Liking also needs the stored canLike flag.
            val canLike = itemPermissions?.like == true && timelineItem.subscribedForNotifications != true && sharedPrefsStorage.canLike
            val canComment = itemPermissions?.comment == true && timelineItem.subscribedForNotifications != true
            // The timestamp covers the opposite case: it shows only for subscribed items when
            // stored flags allow liking or commenting. For example, a subscribed item with canLike
            // stored true gets canLike and canComment false but a visible timestamp, so
            // contentLayout stays visible.
            val timestampVisibility = if ((sharedPrefsStorage.canLike || sharedPrefsStorage.canCreateComment) && timelineItem.subscribedForNotifications == true) View.VISIBLE else View.GONE
            bindActionButtons(
                canLike,
                viewState,
                canComment,
                likeFeatureEnabled,
                sharedPrefsStorage.socialReactions,
                featureManager,
                binding,
            )
            binding.footerLayout.apply {
                dateView.visibility = timestampVisibility
                // The action icon takes the slot only when the timestamp is hidden and subscribing
                // is permitted.
                actionIcon.visibility = if (timestampVisibility == View.GONE && timelinePermissions.subscribeToTimelineItem) View.VISIBLE else View.GONE
                contentLayout.visibility = if (canLike || canComment || timestampVisibility != View.GONE || timelinePermissions.subscribeToTimelineItem) View.VISIBLE else View.GONE
            }

            // add all post content list
            val list = ArrayList<Any>()
            // Adapter order is link previews by position, then video previews by position, then
            // attachments that are not locally stored images.
            if (timelineItem.linkPreviews != null) {
                list.addAll(timelineItem.linkPreviews!!.sortedBy { it.position })
            }
            if (timelineItem.videoPreviews != null) {
                list.addAll(timelineItem.videoPreviews!!.sortedBy { it.position })
            }
            if (timelineItem.attachment != null) {
                val attachmentsList =
                    timelineItem.attachment!!.filter { !(it.isImage() && it.isStoredLocally()) }
                list.addAll(attachmentsList)
            }
            binding.bodyLayout.footer.previewList.apply {
                if (list.isNotEmpty()) {
                    visibility = View.VISIBLE
                    val linkAndAttachmentPreviewAdapter =
                        adapter as TimelinePreviewAdapter
                    linkAndAttachmentPreviewAdapter.items = list
                    linkAndAttachmentPreviewAdapter.notifyDataSetChanged()
                } else {
                    visibility = View.GONE
                }
            }

            binding.bodyLayout.footer.postTimestamp.apply {
                ViewUtils.setVisible(this, timelineItem.isTranslatable)

                // The label switches between show_original and translate based on
                // translationDisplayed. A click passes the item id to onClickTranslate.
                text =
                    if (timelineItem.data?.translationDisplayed == true) translationsRepository.getString(R.string.show_original) else translationsRepository.getString(
                        R.string.translate
                    )
                setOnClickListener {
                    onClickTranslate.translate(timelineItem.id)
                }
            }
        }
    }
}
