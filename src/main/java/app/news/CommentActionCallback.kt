/*
 * Zero-argument action on a comment: kind 0 hands the comment id to the fragment's token listener,
 * and any other kind opens reporting for that comment.
 */
package app.news

import app.content.actions.BlogArticleFragmentHost
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

class CommentActionCallback(val owner: CommentViewHolder, val holder: CommentListItem, val kind: Int) : () -> Unit {
	override fun invoke() = when (kind) {
		0 -> (owner.fragment as CommentTokenListener).onToken(holder.comment.id)
		else -> (owner.fragment as BlogArticleFragmentHost).intentNavigator.openReportItem(holder.comment.id, true, false, TargetTypeEnum.COMMENT)
	}
}
