/*
 * Opens a comment options sheet on click. Delete is shown only when editing and deleting are both
 * allowed, and report only when replying and editing are both allowed. The two callbacks carry
 * action codes 0 and 1.
 */
package app.news

import android.view.View

class EditCommentClickListener(
    private val canEdit: Boolean,
    private val canDelete: Boolean,
    private val canReply: Boolean,
    private val owner: CommentViewHolder,
    private val item: CommentListItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        CommentOptionsSheet(
            showDelete = canEdit && canDelete,
            showReport = canReply && canEdit,
            deleteCommentClickListener = CommentActionCallback(owner, item, 0),
            reportCommentClickListener = CommentActionCallback(owner, item, 1)
        ).show(owner.fragment.childFragmentManager, "EditCommentBottomSheetFragment")
    }
}
