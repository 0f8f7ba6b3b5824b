/*
 * Shows a target's like and comment counts along with its share, bookmark and subscription-bell
 * controls, and sizes the bottom sheet that holds them. Counts and permission flags are properties
 * whose setters change view visibility at once. The permission setters re-assign the counts to
 * themselves so the count views follow the new flag. The bind forms first set the permissions and
 * like state, then hand the counts and reactions to Flow2.bindSocialComponents. updateCounts sets
 * the counts and then derives the sheet's peek height from them.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.CommentsFragmentBinding
import app.databinding.TimelineSocialComponentsBinding
import app.util.dp
import app.social.Flow2
import app.util3.ContextActivities

class SocialComponents2(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0)
{
    /**
     * Assigned in init; the inflated layout is attached to this view, so every setter and listener
     * reaches its children through it.
     */
    val binding: TimelineSocialComponentsBinding

    var likeCount: Int = 0
        set(value) {
            field = value
            // The like view's visibility follows only likesAllowed, which is why likesAllowed's
            // setter re-runs this setter by assigning likeCount to itself.
            binding.likeCount.isVisible = likesAllowed
        }

    var commentCount: Int = 0
        set(value) {
            field = value
            binding.socialComponents.run {
                // Example: 3 shows the reactions row with "3", while 0 hides only the number and
                // leaves the reactions row as it already was.
                val hasComments = value > 0
                if (hasComments) {
                    reactionsLayout.visibility = View.VISIBLE
                    countText.text = value.toString()
                    countText.visibility = View.VISIBLE
                } else {
                    countText.visibility = View.GONE
                }
            }
        }


    var likesAllowed: Boolean = false
        set(value) {
            field = value
            // Self-assignment re-runs likeCount's setter so the like view picks up the new flag.
            likeCount = likeCount
        }

    var shareAllowed: Boolean = false
        set(value) {
            field = value
            binding.iconView.isVisible = value
        }

    var commentsAllowed: Boolean = false
        set(value) {
            field = value
            // Self-assignment re-runs commentCount's setter under the new flag.
            commentCount = commentCount
            // The bell shows only when comments are allowed and subscribing is not suppressed.
            binding.actionIcon.isVisible = value && !subscribingSuppressed
        }

    var subscribingSuppressed: Boolean = false
        set(value) {
            field = value
            // This only hides the bell; clearing the flag leaves it hidden until commentsAllowed
            // is set again.
            if(value) binding.actionIcon.visibility = View.GONE
        }

    init {
        binding = TimelineSocialComponentsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.run {
            // The date and the bell start hidden, and the bell only appears later through
            // commentsAllowed.
            dateView.visibility = View.GONE
            actionIcon.visibility = View.GONE
        }
    }

    fun showLikeSummary(userId: String?, likes: List<*>?, isComment: Boolean) {
        ContextActivities.bindLikeCount(binding.likeCount.context, isComment, userId, binding.likeCount, likes as List<SocialReaction>?)
    }

    /**
     * The like count view takes both the click and the long press; share is iconView, bookmark is
     * thumbnailView and the subscription bell is actionIcon.
     */
    fun setOnLikeClickListener(onClickListener: View.OnClickListener) {
        binding.likeCount.setOnClickListener(onClickListener)
    }

    fun setOnLikeCountListener(onLongClickListener: View.OnLongClickListener) {
        binding.likeCount.setOnLongClickListener(onLongClickListener)
    }

    fun setOnShareClickListener(onClickListener: View.OnClickListener) {
        binding.iconView.setOnClickListener(onClickListener)
    }

    fun setOnToggleBookmarkClickListener(onClickListener: View.OnClickListener) {
        binding.thumbnailView.setOnClickListener(onClickListener)
    }

    fun setOnToggleSubscriptionClickListener(onClickListener: View.OnClickListener) {
        binding.actionIcon.setOnClickListener(onClickListener)
    }

    /** Whether the user likes the target, as [bind] last showed it (null before). */
    var isLiked: Boolean? = null

    /** Whether the user follows the target's comments, as the bell last showed it. */
    var isSubscribed: Boolean = false

    /** The like count's long press, for listeners that may answer null (not handled). */
    fun setOnLikeCountListener(listener: (View) -> Boolean?) = binding.likeCount.setOnLongClickListener { listener(it) == true }

    /** The bell's click, handed whether the click subscribes (the bell showed unsubscribed). */
    fun setOnToggleSubscriptionClickListener(listener: (Boolean) -> Unit) = binding.actionIcon.setOnClickListener { listener(!isSubscribed) }

    /** Shows the counts and sizes the comments sheet to them. */
    fun updateCounts(likes: Int, comments: Int, container: FrameLayout) {
        likeCount = likes
        commentCount = comments
        // Runs after both setters so the sheet height is derived from the same numbers the count
        // views show.
        updateBottomSheetHeight(this, likes, comments, container)
    }

    /** Shows what the user may do and the target's counts, like state and subscription (the wiki screen's form of [showReactions]). */
    fun bind(commentsAllowed: Boolean, likesAllowed: Boolean, likes: LikeCountResponse?, comments: Int, viewBind: CommentsFragmentBinding,
             subscribed: Boolean, onReactionCountClicked: () -> Unit) {
        this.commentsAllowed = commentsAllowed
        this.likesAllowed = likesAllowed
        // A null response leaves isLiked null.
        isLiked = likes?.likedBySender
        // Also updates isSubscribed, which the Boolean bell listener reads to report whether a
        // click subscribes.
        setSubscribedState(subscribed)
        showReactions(likesAllowed, false, likes, comments, viewBind, null, onReactionCountClicked)
    }

    /** The file screen's name for the details screens' [showReactions]. */
    fun bindSocialState(commentsAllowed: Boolean, likesAllowed: Boolean, likes: LikeCountResponse?, comments: Int, viewBind: CommentsFragmentBinding,
                        userId: String?, onReactionClicked: (String?) -> Unit) =
        showReactions(this, commentsAllowed, likesAllowed, likes, comments, viewBind, userId, onReactionClicked)

    fun setSubscribedState(subscribed: Boolean) {
        isSubscribed = subscribed
        // A filled bell means subscribed, and an outlined bell means not subscribed.
        val resId = if (subscribed) R.drawable.ic_bell_filled else R.drawable.ic_bell_outlined
        binding.actionIcon.setImageResource(resId)
    }

    fun showReactions(
        allowLikes: Boolean,
        isComment: Boolean,
        reactions: LikeCountResponse?,
        count: Int,
        viewBind: CommentsFragmentBinding,
        likes: List<*>?,
        onReactionCountClicked: () -> Unit
    ) {
        // updateBottomSheetHeight makes the overlay invisible when both counts are zero, so
        // whichever of the two runs later decides its visibility.
        binding.overlayLayout.visibility = View.VISIBLE

        // A tap on the reaction count is passed to onReactionCountClicked with no arguments.
        Flow2.bindSocialComponents(
            allowLikes, isComment, reactions, count,
            viewBind, likes as List<SocialReaction>?, true
        ) { onReactionCountClicked() }
    }

    companion object {
        /** The details screen's form: what the user may do, the counts and like state; a reaction count tap hands on null. */
        @JvmStatic
        fun showReactions(view: SocialComponents2, commentsAllowed: Boolean, likesAllowed: Boolean, likes: LikeCountResponse?, comments: Int,
                          viewBind: CommentsFragmentBinding, userId: String?, onReactionClicked: (String?) -> Unit) = view.run {
            this.commentsAllowed = commentsAllowed
            this.likesAllowed = likesAllowed
            isLiked = likes?.likedBySender
            // Permissions and like state are set before delegating, as in bind, but the
            // subscription state is left untouched, and a count tap is reported as
            // onReactionClicked(null).
            showReactions(likesAllowed, false, likes, comments, viewBind, null) { onReactionClicked(null) }
        }

        /** The file details screen's form of [updateCounts]. */
        @JvmStatic
        fun setCounts(view: SocialComponents2, likes: Int, comments: Int, container: FrameLayout) = view.updateCounts(likes, comments, container)

        @JvmStatic
        fun updateBottomSheetHeight(view: SocialComponents2, likes: Int, comments: Int, container: FrameLayout) {
            // BottomSheetBehavior.from throws when the container has no BottomSheetBehavior in its
            // CoordinatorLayout params.
            val behavior = BottomSheetBehavior.from(container)
            view.binding.run {
                // Example: likes 0 and comments 2 give 88dp with the overlay visible; only both
                // counts at zero give 58dp with the overlay invisible, still taking its space.
                val isEmpty = likes == 0 && comments == 0
                if (isEmpty) {
                    overlayLayout.visibility = View.INVISIBLE
                    // The content height and the peek height get the same value so the collapsed
                    // sheet matches the content row.
                    contentLayout.layoutParams.height = 58.dp
                    behavior.peekHeight = 58.dp
                } else {
                    overlayLayout.visibility = View.VISIBLE
                    contentLayout.layoutParams.height = 88.dp
                    behavior.peekHeight = 88.dp
                }
            }

        }

    }


}
