package app.social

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
}
