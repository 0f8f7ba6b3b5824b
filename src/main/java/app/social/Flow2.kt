package app.social

import android.widget.ImageView
import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction

/** The social row's helpers that the rows call through Flow2. */
object Flow2 {

    /**
     * The row's counts under [binding]'s root: the like count on the like view (empty while liking is not allowed
     * or nobody reacted), the comment count on the comments counter, shown while commenting is allowed and there
     * are comments. [onSubscribe]: no body in the first commit.
     */
    @JvmStatic
    fun bindSocialComponents(
        likeAllowed: Boolean,
        commentAllowed: Boolean,
        likeCount: LikeCountResponse?,
        commentCount: Int,
        binding: ViewDataBinding,
        reactionTypes: List<SocialReaction>?,
        flag: Boolean,
        onSubscribe: (Boolean) -> Unit
    ) {
        val count = likeCount?.count ?: 0
        binding.root.findViewById<TextView>(R.id.likeCount)?.text = if (likeAllowed && count > 0) count.toString() else ""
        binding.root.findViewById<TextView>(R.id.commentsCounter)?.let {
            it.text = commentCount.toString()
            it.isVisible = commentAllowed && commentCount > 0
        }
    }
    /** A reaction type's name as a string resource: only "LIKE" has one (the others are shown title-cased). */
    @JvmStatic
    fun reactionResId(reactionType: String): Int? = if (reactionType == SocialReaction.LIKE) R.string.social_reactions_type_like else null

    /** The icons of the three most given reactions of [likeCount], most first; an icon with no reaction is hidden. */
    @JvmStatic
    fun showReactions(icons: Triple<ImageView, ImageView, ImageView>, likeCount: LikeCountResponse, reactions: List<SocialReaction>?,
                      context: Context) {
        val types = likeCount.allReactionsByCount.orEmpty().sortedByDescending { it.count ?: 0 }.mapNotNull { it.reactionType }
        icons.toList().forEachIndexed { index, icon ->
            val type = types.getOrNull(index)
            icon.isVisible = type != null
            if (type != null) icon.setImageResource(ReactionIcons.iconFor(type))
        }
    }

    /**
     * The reaction popup (a long press on a like button): one icon per reaction in a row above [anchor]; a tap on one
     * hands it to [onPick] and closes the popup.
     */
    @JvmStatic
    fun showPopup(context: Context, anchor: android.view.View, reactions: List<SocialReaction>, onPick: (SocialReaction) -> Unit) {
        val row = android.widget.LinearLayout(context)
        val popup = android.widget.PopupWindow(row, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        reactions.forEach { reaction ->
            row.addView(ImageView(context).apply {
                setImageResource(ReactionIcons.iconFor(reaction.reactionType.orEmpty()))
                contentDescription = reaction.reactionType
                setOnClickListener {
                    popup.dismiss()
                    onPick(reaction)
                }
            })
        }
        popup.showAsDropDown(anchor)
    }
}
