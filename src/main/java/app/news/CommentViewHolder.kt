/*
 * Binds one comment row: the message (original or translated, rendered as markdown with linked
 * mentions), the sender's name and avatar, attachments, the creation time, and the reply,
 * translate, more-menu and reaction controls. Whether each control shows depends on the comment's
 * isReported and removed flags, its permissions, and the holder's canReply and isNested settings.
 * Taps hand the CommentListItem to the injected listeners or the fragment. The more-menu,
 * long-press and reaction-counter taps go to helper listener classes that also receive this
 * holder.
 */
package app.news

import android.view.View
import app.content.actions.FeatureManager
import app.util3.ContextActivities
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.content.Contact
import app.databinding.AdapterItemCommentBinding
import app.databinding.CommentItemBinding
import extensions.formatDateTime
import app.social.Flow2
import androidx.fragment.app.Fragment
import io.noties.markwon.Markwon
import java.text.Format
import java.text.NumberFormat
import java.util.Locale
import image.loader.ContactImageLoader
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.db.migration.SharedPrefsStorage
import app.timeline2.TimelinePostActionListener
import androidx.core.content.ContextCompat
import app.views.ViewUtils

/**
 * The reactions list is the catalogue used to match a sender's reaction type to its colour and
 * fallback label.
 */
class CommentViewHolder(
    val binding: AdapterItemCommentBinding,
    val imageLoader: ContactImageLoader,
    val sharedPrefsStorage: SharedPrefsStorage,
    val markwon: Markwon,
    val linkClickedHandler: LinkClickHandler,
    val onClickSender: TimelinePostActionListener,
    val fragment: Fragment,
    val canReply: Boolean,
    val isNested: Boolean,
    val translationsRepository: TranslationsRepository,
    val commentReplyClickHandler: PostChangeListener,
    val onTranslateComment: PostRemovalListener,
    val reactions: List<SocialReaction>?,
    val featureManager: FeatureManager
) : ContactViewHolder(binding.root) {

    // The row's view (the reaction popup's context: CommentLongClickListener).
    val rootView get() = binding.root

    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * A null item changes nothing, so a recycled row keeps whatever the previous bind set.
     */
    override fun bind(item: ListItem?) {
        val commentListItem = item as CommentListItem?
        val decimalFormat: Format = NumberFormat.getIntegerInstance()
        if (commentListItem != null) {
            val comment = commentListItem.comment
            val isReported = comment.isReported
            binding.timeView.apply {
                // isReported is nullable and only true hides the text, so null counts as not
                // reported here.
                visibility = if (isReported == true) View.GONE else View.VISIBLE
                // A missing message or translation renders as empty text rather than failing.
                text = if (comment.isTranslationDisplayed) {
                    comment.translatedMessage?.let { markwon.toMarkdown(it) } ?: ""
                } else {
                    comment.message?.let { markwon.toMarkdown(it) } ?: ""
                }
                // Runs after the text is set, so mentions and links are applied to the message
                // just bound.
                ViewUtils.linkifyText(
                    this,
                    commentListItem.mentions,
                    linkClickedHandler,
                    itemView
                )
                setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.action_color))
            }
            binding.nameView.apply {
                // A removed comment shows a translated placeholder instead of the sender's name.
                text = if (comment.removed) {
                    translationsRepository.getString(R.string.removed_comment_username)
                } else { commentListItem.sender.displayName }
            }

            // The cast throws if the list has no FeedAttachmentAdapter attached before bind runs.
            val adapter = binding.recyclerView.apply {
                visibility = if (isReported == true) View.GONE else View.VISIBLE
            }.adapter as FeedAttachmentAdapter
            adapter.attachments = commentListItem.attachments

            // Builds a contact from the EMPTY template, turning null initials or name into empty
            // strings for the avatar loader.
            imageLoader.bindContact(
                Contact.EMPTY.copy(
                    id = commentListItem.sender.id,
                    displayNameInitials = commentListItem.sender.displayNameInitials.orEmpty(),
                    displayName = commentListItem.sender.displayName.orEmpty(),
                    color = commentListItem.sender.color,
                    avatar = commentListItem.sender.imageUrls.avatar,
                    slug = commentListItem.sender.slug
                ),
                binding.includedContactBinding.avatarImage, binding.includedContactBinding.avatarInitials
            )
            // The avatar and the name both report the same sender on tap.
            binding.includedContactBinding.avatarImage.setOnClickListener {
                onClickSender.onPostAction(commentListItem.sender)
            }

            binding.nameView.setOnClickListener {
                onClickSender.onPostAction(commentListItem.sender)
            }
            binding.likeCountView.apply {
                // Requires isReported to be exactly false. A comment with isReported null hides
                // this control even though its text is shown.
                visibility = ViewUtils.toVisibility(canReply && comment.isReported == false && !comment.removed)
                setOnClickListener {
                    commentReplyClickHandler.onPostUpdated(commentListItem)
                }
            }
            binding.dateView.apply {
                setOnClickListener {
                    commentReplyClickHandler.onPostCreated(commentListItem)
                }
            }
            // Non-null only when the count is above zero and the row may offer replies. For
            // example, 3 replies on a nested row or a removed comment give null, and 0 replies
            // always give null.
            val subCommentCount = comment.subCommentCount?.let {
                it
                    .takeIf { it > 0 }
                    ?.takeIf { canReply && !isNested && comment.isReported != true && !comment.removed } }

            // The view tied to onPostCreated is shown only when there are visible replies to open.
            binding.dateView.visibility = if (subCommentCount != null) View.VISIBLE else View.GONE

            (binding as CommentItemBinding).apply {
                // the replies label is built from the raw count, independent of the button's visibility
                val dataLiveData = comment.subCommentCount?.let { replyCount ->
                    translationsRepository.getPluralLiveData(R.plurals.shared_show_replies, replyCount, decimalFormat.format(replyCount))
                }
                repliesLiveData = dataLiveData
            }

            // True only for an explicit false, so a null flag blocks the more-menu.
            val fromOthers = comment.isReported == false
            val sentByComment = comment.targetTypeName?.value == TargetTypeEnum.COMMENT.value
            val userCan = comment.permissions?.let { p -> Pair(p.delete, p.report) }

            // Needs delete or report permission, an explicit non-reported flag, and on nested rows
            // a COMMENT target type. A nested row with report permission but another target type
            // gets no menu.
            val hasAccess = (userCan?.first == true || userCan?.second == true)
                    && fromOthers && (if (isNested) sentByComment else true)

            with(binding.moreButton) {
                if (!hasAccess) {
                    visibility = android.view.View.GONE
                } else {
                    visibility = android.view.View.VISIBLE
                    setOnClickListener {
                        // The first argument repeats part of hasAccess, so it is always true
                        // inside this branch.
                        EditCommentClickListener(
                            (if (isNested) sentByComment else true) && fromOthers,
                            userCan?.first == true,
                            userCan?.second == true,
                            this@CommentViewHolder,
                            commentListItem
                        ).onClick(this)
                    }
                }
            }

            // Reaction UI needs both the comment's like permission and the stored canLike setting.
            val isLikeButtonShown = comment.permissions?.like == true && sharedPrefsStorage.canLike
            binding.authorView.apply {
                // Shows the creation time formatted with the context's resources and is always
                // visible.
                text = formatDateTime(comment.created, itemView.context.resources)
                visibility = View.VISIBLE
            }
            // The reported banner yields to the removed banner, which shows whenever the comment
            // is removed.
            binding.includedReactionBinding.container.visibility = ViewUtils.toVisibility(comment.isReported == true && !comment.removed)
            binding.includedReactionBinding.setReviewState(translationsRepository.observeTranslation(R.string.comments_reported))
            binding.includedAttachmentBinding.rootLayout.visibility = ViewUtils.toVisibility(comment.removed)
            binding.includedAttachmentBinding.setMessage(translationsRepository.observeTranslation(R.string.comments_removed))
            binding.bodyView.apply {
                // The cast throws if the hosting fragment does not implement PostErrorListener.
                setOnClickListener {
                    (fragment as PostErrorListener).onPostError(commentListItem, null)
                }
                setOnLongClickListener {
                    CommentLongClickListener(0, this@CommentViewHolder, this, commentListItem).onLongClick(this)
                    // Returning true consumes the long press, so no plain click fires afterwards.
                    true
                }
            }
            binding.includedUserBinding.containerLayout.setOnClickListener(CommentActionClickListener(this, commentListItem, 3))

            // With like data present, the counter, the top icons and the reaction button reflect
            // it. Otherwise the run block resets them to the default like state.
            comment.likeCountResponse?.let { likeCount ->
                binding.includedUserBinding.apply {
                    reactionsCounter.text = likeCount.count.toString()
                    Flow2.showReactions(
                        Triple(firstIcon, secondIcon, thirdIcon),
                        likeCount,
                        reactions,
                        itemView.context
                    )
                    // The counter row shows only for a positive count on a non-reported comment
                    // where liking is allowed.
                    containerLayout.visibility =
                        if (isLikeButtonShown && likeCount.count > 0 && comment.isReported != true) View.VISIBLE
                        else View.GONE
                }
                binding.bodyView.apply {
                    // The action colour marks a reaction by the current sender, and the subtitle
                    // colour marks none.
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            if (likeCount.likedBySender) R.color.action_color
                            else R.color.subtitle_color
                        )
                    )
                    visibility = if (comment.isReported != true && isLikeButtonShown) View.VISIBLE else View.GONE
                    val reactionObject = reactions?.find { it.reactionType == likeCount.senderReaction }
                    // A sender with no reaction is labelled as the plain like type.
                    val reactionNameResId = Flow2.reactionResId(likeCount.senderReaction?:"LIKE")
                    var reactionText: String? = reactionNameResId?.let { translationsRepository.getString(it) }

                    // With no translated name, the type itself becomes the label, capitalised
                    // once: "WOW" becomes "Wow".
                    if (reactionText == null && reactionObject != null) {
                        reactionText = reactionObject.reactionType?.lowercase(Locale.ROOT)
                            ?.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    }
                    ContextActivities.bindLikeCount(
                        context,
                        likeCount.likedBySender,
                        likeCount.senderReaction,
                        this,
                        reactions,
                        reactionText,
                        reactionObject?.color,
                        true
                    )

                }
            } ?:  run {
                // Without like data, the button returns to the outlined thumb, the default like
                // label and a neutral colour, and the counter row is hidden.
                binding.bodyView.apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_thumbs_up_outlined, 0, 0, 0)
                    text = translationsRepository.getString(Flow2.reactionResId("LIKE") ?:R.string.social_reactions_type_like)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.n200))
                }
                binding.includedUserBinding.containerLayout.visibility = View.GONE
            }

            binding.commentCountView.apply {
                // Visible only for translatable comments. The label names the opposite of what is
                // shown, "show original" while the translation is displayed.
                ViewUtils.setVisible(this, comment.isTranslatable)
                setOnClickListener { onTranslateComment.onPostRemoved(commentListItem) }
                text = if (comment.isTranslationDisplayed) {
                    translationsRepository.getString(R.string.show_original)
                } else {
                    translationsRepository.getString(R.string.translate)
                }
            }
        }
    }
}
