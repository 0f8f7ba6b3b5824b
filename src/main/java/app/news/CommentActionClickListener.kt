package app.news

import android.view.View
import app.content.actions.BlogArticleFragmentHost
import app.content.actions.IntentNavigator
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

class CommentActionClickListener(
    private val owner: CommentViewHolder,
    private val item: CommentListItem,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action codes: 0 reply, 1 options, 2 like toggle, 3 likes dialog, anything else
        // translate.
        when (action) {
            0 -> owner.commentReplyClickHandler.onPostUpdated(item)
            1 -> owner.commentReplyClickHandler.onPostCreated(item)
            // Casts unchecked, so the fragment must implement PostErrorListener or this throws.
            2 -> (owner.fragment as PostErrorListener).onPostError(item, null)
            3 -> {
                val host = owner.fragment as? BlogArticleFragmentHost
                // The likes dialog opens only when the host fragment is a BlogArticleFragmentHost
                // attached to its activity.
                host?.activity?.let {
                    IntentNavigator.showLikesDialogForFragment(
                        owner.fragment,
                        TargetTypeEnum.COMMENT,
                        item.comment.id
                    )
                }
            }
            else -> owner.onTranslateComment.onPostRemoved(item)
        }
    }
}
