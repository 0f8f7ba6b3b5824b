/*
 * Fills the shared-post part of the timeline details screen each time bindItemClickListeners runs
 * with a TimelineItemWithMentions. After the base class has bound its part, the method unwraps the
 * outer entry and its inner timeline item. It then shows or hides each sub-view in turn: poll,
 * praise actions, message with links, reaction bar and header, share message, sticky badge,
 * images, previews list and translate button. Poll votes go through shareItem, while image taps
 * and translation toggles go to the view model. The fragment itself serves as the bind and click
 * callback for the headers and the linkified text.
 */
package app.timeline.details

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.api.TranslationsRepository
import app.views.linkifyText
import app.views.setVisible
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.Attachment
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Date
import javax.inject.Inject
import praise.getPraiseText
import praise.joinSenderNames
import app.util.dp

class SharedPostFragment : BaseInjectFragment(R.layout.fragment_timeline_details_shared_post, 3) {

    val binding by viewBinding(SharedPostBinder)

    @Inject
    lateinit var translationsRepository: TranslationsRepository

    // The shared post's image links resolve against the company's base address.
    val imageUrlFormatter get() = baseUrlResolver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Returns before touching any view when either the outer timeline entry or its inner timeline
     * item is null, so views keep whatever an earlier bind left in them.
     */
    override fun bindItemClickListeners(timelineItem: TimelineItemWithMentions) {
        super.bindItemClickListeners(timelineItem)
        val timelineEntry = timelineItem.timeline ?: return
        val timeline = timelineEntry.timelineItem ?: return

        binding.sharedPostHeader.postContent.pollView.run {
            // The poll appears only for a non-empty options list; null data, null options or an
            // empty list all hide it.
            if (timeline.data?.options?.isNotEmpty() == true) {
                setContent {
                    PollPreview(
                        timelineItem = timeline,
                        isDetailsView = true,
                        shouldVote = { option, answer ->
                            run {
                                // With multi-choice on, a vote goes ahead when answer is true or
                                // the option's myAnswer is exactly false, so answer false with
                                // myAnswer true gives false.
                                if (timeline.allowMultiChoiceAnswer) {
                                    answer || option.myAnswer == false
                                } else {
                                    // With single choice, a vote goes ahead only when answer is
                                    // false.
                                    !answer
                                }
                            }
                        },
                        onClick = {
                            if (view != null) {
                                // Clicks are ignored once the fragment has no view; otherwise the
                                // picked option is passed on to shareItem.
                                it.handleCheckInteraction(timeline) { option ->
                                    shareItem(viewModel, timeline, option)
                                }
                            }
                        },
                    )
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        val isPraise = timeline.itemType == TimelineItemType.PRAISE

        binding.sharedPostHeader.postContent.praiseView.visibility = if (isPraise) View.VISIBLE else View.GONE
        if (isPraise) {
            binding.sharedPostHeader.postContent.praiseView.setContent {
                LikeCommentShareView(
                    timelineItem = timeline,
                    timelineItemWithMentions = timelineItem,
                    onClick = this@SharedPostFragment,
                )
            }
        }

        // Praise posts show the author, the praise text and the praised people in one line
        val message = if (isPraise) {
            // Praise text is built only when praisedSenders is non-null, in the order author,
            // praise text, joined sender names; a null list leaves message null.
            timeline.praisedSenders?.let { praisedSenders ->
                "**${timeline.author.displayName}** " +
                    "${getPraiseText(translationsRepository, timeline.data?.praise?.text)} " +
                    joinSenderNames(praisedSenders)
            }
        } else {
            timeline.data?.message
        }
        val mentions = timelineItem.mentions
        // A null message leaves the message view and the read-more view untouched.
        if (message != null) {
            val messageView = binding.sharedPostHeader.postContent.messageView
            messageView.text = messageFormatter.format(message)
            // For praise, link targets come from the praised senders converted to contacts; for
            // other posts they come from the item's mentions.
            messageView.linkifyText(
                if (isPraise) timeline.praisedSenders?.map { it.toContact() } else mentions,
                this,
                view,
            )
            messageView.setLinkTextColor(ContextCompat.getColor(messageView.context, R.color.action_color))
            // Read more shows only when the message ends with the ellipsis character: "Hello…"
            // shows it, while "Hello" or an empty message hides it.
            binding.sharedPostHeader.postContent.readMoreView.visibility =
                if (message.isNotEmpty() && message.last() == '\u2026') View.VISIBLE else View.GONE
        }

        binding.sharedPostHeader.postContent.reactionBar.bind(
            timelineItem = timeline,
            bindTimelineItem = this,
            onClickTimelineItem = this,
        )
        // The header receives a copy with its type set to SHARED_POST, so it renders as a shared
        // post while timeline itself keeps its own type.
        binding.sharedPostHeader.sharedItemHeader.bind(
            timelineItem = timeline.copy(itemType = TimelineItemType.SHARED_POST),
            bindTimelineItem = this,
            onClickTimelineItem = this,
        )
        binding.sharedPostHeader.sharedMessageView.run {
            text = timeline.relevantShareResponse?.data?.message?.let { messageFormatter.format(it) }
            linkifyText(mentions, this@SharedPostFragment, this@SharedPostFragment.view)
            setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
            // The share message is hidden when it is null or empty, even though the text and links
            // were set above.
            visibility = if (timeline.relevantShareResponse?.data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The sticky badge needs unread to be exactly true and the expiry to lie after the current
        // time in milliseconds; a null expiry counts as 0, which hides it.
        binding.sharedPostHeader.relevantShareHeader.stickyView.visibility =
            if (timeline.unread == true && (timeline.stickyExpiry ?: 0L) > Date().time) View.VISIBLE else View.GONE

        // Only Attachment entries that report isImage become image sources.
        val imageSources = timelineEntry.attachments.filterIsInstance<Attachment>()
            .filter(Attachment::isImage)
            .map(Attachment::toImageSource)
        binding.sharedPostHeader.postContent.attachmentsView.run {
            if (imageSources.isNotEmpty()) {
                setContent {
                    AttachmentsView(
                        imageSources = imageSources,
                        onImageClick = { viewModel.openImage(imageSources, it) },
                        hasPrivacyIssue = { false },
                        onControlImage = {},
                    )
                }
                visibility = View.VISIBLE
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = 16.dp
                    marginEnd = 16.dp
                    bottomMargin = 16.dp
                }
                requestLayout()
            } else {
                visibility = View.GONE
            }
        }

        // The list holds mixed types in a fixed order: link previews sorted by createdAt, then
        // video previews sorted by createdAt, then non-image attachments.
        val previews = ArrayList<Any>()
        // Link Previews
        timeline.linkPreviews?.let { previews.addAll(it.sortedWith(compareBy { preview -> preview.createdAt })) }
        // Video Link Previews
        timeline.videoPreviews?.let { previews.addAll(it.sortedWith(compareBy { preview -> preview.createdAt })) }
        // Attachments, except images
        previews.addAll(timelineEntry.attachments.filterIsInstance<Attachment>().filter { it.contentType != AttachmentType.IMAGE })
        binding.sharedPostHeader.postContent.previewList.run {
            if (previews.isNotEmpty()) {
                visibility = View.VISIBLE
                layoutManager = linkPreviewLayoutManager
                addItemDecoration(attachmentsSpacingItemDecoration)
                // Items are set and the adapter notified before the adapter is attached, so the
                // list shows the current previews.
                previewsAdapter.items = previews
                previewsAdapter.notifyDataSetChanged()
                adapter = previewsAdapter
            } else {
                visibility = View.GONE
            }
        }

        binding.sharedPostHeader.postContent.translateButton.run {
            // Shown only when the item is translatable and the translation feature is enabled.
            setVisible(timeline.isTranslatable && viewModel.featureManager.isTranslationEnabled)
            // The label reads "show original" only when translationDisplayed is true; false or
            // null gives "translate".
            text = if (timeline.data?.translationDisplayed == true) {
                viewModel.getString(R.string.show_original)
            } else {
                viewModel.getString(R.string.translate)
            }
            setOnClickListener {
                viewModel.toggleShowOriginalMessage(timeline.persistentId)
            }
        }
    }
}
