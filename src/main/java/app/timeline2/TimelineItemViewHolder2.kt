/*
 * Binds one timeline list row to its views. The single bind call casts the list item, stores it in
 * the inherited item field, and then sets the content and visibility of each view. The avatar,
 * like and poll buttons, text, header, sticky icon, gallery, reported notice, action row, preview
 * list and translate toggle all take their state from the item's flags, the shared-preference
 * permissions and the feature switches. Taps on the avatar and the translate toggle go through
 * ClickDispatcher instances. Poll votes, photo taps and link taps go to the callbacks passed in.
 */
package app.timeline2

import android.view.View
import androidx.core.content.ContextCompat
import coil.ImageLoader
import com.quaranix.geiger.engage.android.R
import app.timeline.details.TimelinePreviewAdapter
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import io.noties.markwon.Markwon
import app.api.TranslationsRepository
import app.databinding.TimelineItemBinding2
import app.db.migration.TimelineListItem
import app.db.migration.SharedPrefsStorage
import app.core.BaseUrlResolver
import app.content.actions.FeatureManager
import app.attachments.LinkClickHandler
import app.views.ViewUtils
import app.core.JsonMapParser
import app.image.ImageListener
import image.loader.ContactImageLoader
import app.ui.state.ListItem
import app.contacts3.ClickDispatcher
import praise.getPraiseText
import praise.joinSenderNames
import theme.TimelineSurface
import shareItem.OnShareItemClickListener
import java.util.Date

/**
 * Constructor parameters that are not declared as properties here go to the TimelineItemViewHolder
 * base. bind reaches some of them, such as onClickTimelineItemAuthor and timelinePermissions,
 * through that base.
 */
class TimelineItemViewHolder2(
    private val binding: TimelineItemBinding2,
    imgLoader: ContactImageLoader,
    private val featureManager: FeatureManager,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onClickMarkAsReadHeader: TimelineItemSelectListener,
    private val linkMessageClickedHandler: LinkClickHandler,
    private val onClickPhotoGallery: ImageListener,
    onClickTimelineItemAuthor: TimelinePostActionListener,
    private val markwon: Markwon,
    onLikeTimelineItem: CallState,
    onClickSubscription: ApiClient,
    private val moreOptionsCallback: TimelineItemCallbacks,
    timelinePermissions: TimelinePermissions,
    private val translationsRepository: TranslationsRepository,
    onClickBookmarkItem: BookmarkClickListener,
    val onClickTranslate: CallRequest,
    onClickShareItem: OnShareItemClickListener,
    private val imageUrlFormatter: BaseUrlResolver,
    private val coilImageLoader: ImageLoader,
    val onClickTimelineItem: GlobalSearchFragment,
    val showLikeSenders: Boolean,
) : TimelineItemViewHolder(
    binding,
    onLikeTimelineItem,
    onClickTimelineItemAuthor,
    onClickSubscription,
    timelinePermissions,
    onClickBookmarkItem,
    onClickShareItem
) {

    companion object {
        const val UNSET = 0
    }

    /**
     * Throws if listItem is null or is not a TimelineListItem. The avatar listener is attached
     * before the null check on timelineItem, so it is set even when bind returns early.
     */
    override fun bind(listItem: ListItem?) {
        val timelineListItem = listItem as TimelineListItem
        item = timelineListItem
        binding.avatar.avatarView.setOnClickListener(
            ClickDispatcher(
                10,
                timelineListItem,
                this
            )
        )
        // On an early return, every other view keeps the state it had from the previous item bound
        // to this recycled holder.
        val timelineItem = item?.timelineItem ?: return
        // Shadows the holder's binding with the footer binding. Later lines use this.binding to
        // reach the root binding.
        val binding = binding.footer
        binding.likeButton.visibility = if (showLikeSenders) View.VISIBLE else View.GONE
        if (showLikeSenders) {
            // Content is set only while the button is shown, so a hidden button keeps whatever it
            // held before.
            binding.likeButton.setContent { TimelineSurface { UnlikeButton(timelineItem) } }
        }

        val data = timelineItem.data
        // The poll button shows only when the data has at least one option and polls are enabled.
        // Null data, null options and an empty list all hide it.
        if (data == null || data.options == null || data.options!!.isEmpty() || !featureManager.isPollsEnabled()) {
            binding.shareButton.visibility = View.GONE
        } else {
            binding.shareButton.visibility = View.VISIBLE
            binding.shareButton.setContent { TimelineSurface { SurveyButton(data, timelineListItem, moreOptionsCallback::vote) } }
        }

        // Text stays null when neither branch produces any. In that case likesCounter and
        // commentsCounter keep their previous state.
        var text: CharSequence? = null
        val markwon = markwon
        val translationsRepository = translationsRepository
        if (showLikeSenders) {
            val praisedSenders = timelineItem.praisedSenders
            if (praisedSenders != null) {
                val displayName = timelineItem.author.displayName
                val data2 = timelineItem.data
                val praise = data2?.praise
                val reactionsDisplay = praise?.type
                val praiseText = getPraiseText(translationsRepository, reactionsDisplay)
                val praisedNames = joinSenderNames(praisedSenders)
                // Builds markdown in the form "**<displayName>** <praiseText> <names>", so the
                // author name renders in bold before the translated praise phrase for the praise
                // type.
                val append = StringBuilder("**").append(displayName).append("** ").append(praiseText).append(" ")
                append.append(praisedNames)
                text = markwon.toMarkdown(append.toString())
            }
        } else {
            timelineItem.data?.message?.let { message ->
                val markdown = markwon.toMarkdown(message)
                // The message is rendered from markdown first, and the result is then passed to
                // formatPreview.
                text = JsonMapParser.formatPreview(markdown)
            }
        }
        if (text != null) {
            binding.likesCounter.setText(text)
            // Link targets are the praised senders, each cast to SenderItemResponse (any other
            // type throws), or otherwise the row's mentions.
            val contacts = if (showLikeSenders) {
                timelineItem.praisedSenders?.map { (it as SenderItemResponse).toContact() }
            } else {
                timelineListItem.mentions
            }
            ViewUtils.linkifyText(binding.likesCounter, contacts, linkMessageClickedHandler, itemView)
            val likesCounter = binding.likesCounter
            val context = itemView.context
            likesCounter.setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
            // Visible only when the text ends with an ellipsis
            var endsWithEllipsis = true
            // Empty text also counts as not ending with the U+2026 ellipsis. The length check runs
            // first so that last() never runs on an empty sequence.
            if (!(text!!.length > 0) || text!!.last() != '\u2026') {
                endsWithEllipsis = false
            }
            binding.commentsCounter.visibility = if (endsWithEllipsis) View.VISIBLE else View.GONE
        }

        val timelineHeader = binding.timelineHeader
        timelineHeader.bind(timelineItem, moreOptionsCallback, onClickTimelineItemAuthor)
        // Shows the sticky icon only for restricted items whose stickyExpiry, compared as epoch
        // milliseconds with Date().time, is still in the future. For example, an expiry one second
        // ahead shows the icon, while a null expiry or a non-restricted item hides it.
        this.binding.avatar.stickyIcon.visibility = (if (timelineItem.restricted == true) {
            val stickyExpiry = timelineItem.stickyExpiry
            stickyExpiry != null && stickyExpiry > Date().time
        } else {
            false
        }).let { if (it) View.VISIBLE else View.GONE }

        // The gallery takes only images stored locally. When the attachment list is null,
        // galleryView's visibility is left unchanged.
        timelineItem.attachment?.let { attachments ->
            val images = attachments.filter { attachment ->
                attachment.isImage() && attachment.isStoredLocally()
            }.map { attachment ->
                attachment.toImageSource()
            }
            if (images.isNotEmpty()) {
                binding.galleryView.setContent { TimelineSurface { ImagePreviews(images, onClickPhotoGallery) } }
                binding.galleryView.visibility = View.VISIBLE
            } else {
                binding.galleryView.visibility = View.GONE
            }
        }
        val reportedText = translationsRepository.observeTranslation(R.string.timeline_feed_item_reported)
        val postContent = binding.shareIndicator
        postContent.setReviewState(reportedText)
        // A true reportThresholdExceeded shows the reported notice and hides the post container. A
        // null value counts as false.
        val areEqual = timelineItem.reportThresholdExceeded == true
        postContent.container.setVisibility(if (areEqual) View.VISIBLE else View.GONE)
        binding.postContainer.setVisibility(if (areEqual) View.GONE else View.VISIBLE)
        val permissions = timelineItem.permissions
        val sp = sharedPrefsStorage
        // All three of canLike, canComment and canSubscribe are false once
        // subscribedForNotifications is true. A subscribed row therefore shows dateView and hides
        // the content, title and subtitle, provided the preferences allow liking or commenting.
        val canLike = permissions?.like == true && timelineItem.subscribedForNotifications != true && sp.canLike
        val canComment = permissions?.comment == true && timelineItem.subscribedForNotifications != true
        val subscribed = (sp.canLike || sp.canCreateComment) && timelineItem.subscribedForNotifications == true
        val canSubscribe = timelineItem.subscribedForNotifications != true && featureManager.canSubscribe()
        bindActionButtons(canLike, timelineListItem, canComment, canSubscribe, sp.socialReactions, featureManager, this.binding)
        val actions = this.binding.actions
        actions.dateView.visibility = if (subscribed) View.VISIBLE else View.GONE
        val timelinePerms = timelinePermissions
        actions.actionIcon.visibility = if (!subscribed && timelinePerms.subscribeToTimelineItem) View.VISIBLE else View.GONE
        // && binds tighter than ||. The row hides when it is reported, or when every flag is
        // false: no like, no comment, not subscribed, cannot subscribe and no
        // subscribeToTimelineItem permission.
        actions.contentLayout.visibility = if (!canLike && !canComment && !subscribed && !canSubscribe && !timelinePerms.subscribeToTimelineItem || areEqual) View.GONE else View.VISIBLE
        this.binding.content.root.visibility = if (subscribed) View.GONE else View.VISIBLE
        actions.titleView.visibility = if (subscribed) View.GONE else View.VISIBLE
        actions.subtitleView.visibility = if (subscribed) View.GONE else View.VISIBLE
        // Video previews come first, then link previews, each group sorted by position within
        // itself, and then every attachment that the gallery did not take.
        val arrayList = ArrayList<Any>()
        timelineItem.videoPreviews?.let {
            arrayList.addAll(
                it.sortedBy { preview -> preview.position })
        }
        timelineItem.linkPreviews?.let {
            arrayList.addAll(
                it.sortedBy { preview -> preview.position })
        }
        timelineItem.attachment?.let { attachments ->
            val other = attachments.filterNot { at: Attachment ->
                at.isImage() && at.isStoredLocally()
            }
            arrayList.addAll(other)
        }

        if (arrayList.isNotEmpty()) {
            binding.commentsList.visibility = View.VISIBLE
            // commentsList must already hold a TimelinePreviewAdapter, or this cast throws. The
            // whole list is redrawn on each bind.
            val adapter = binding.commentsList.getAdapter() as TimelinePreviewAdapter
            adapter.items = arrayList
            adapter.notifyDataSetChanged()
        } else {
            binding.commentsList.visibility = View.GONE
        }

        val postTimestamp = binding.postTimestamp
        ViewUtils.setVisible(postTimestamp, timelineItem.isTranslatable)
        val data3 = timelineItem.data
        // Null data counts as the original being shown, so the toggle then reads "translate".
        val translationDisplayed = data3 != null && data3.translationDisplayed
        postTimestamp.setText(if (translationDisplayed) {
            translationsRepository.getString(R.string.show_original)
        } else {
            translationsRepository.getString(R.string.translate)
        })
        // This dispatcher gets the holder first and the item second, the reverse order of the
        // avatar dispatcher.
        postTimestamp.setOnClickListener(
            ClickDispatcher(
                11,
                this,
                timelineItem
            )
        )

    }
}
