/*
 * Shows a bottom sheet with optional delete and report rows for a comment. It inflates its own
 * layout in onCreateDialog and wires both rows to BlogArticleCommandClickListener, passing the
 * sheet itself with index 0 for delete or 1 for report.
 */
package app.news

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.BottomSheetEditCommentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommentOptionsSheet(
    val showDelete: Boolean = false,
    val showReport: Boolean = false,
    val deleteCommentClickListener: CommentActionCallback? = null,
    val reportCommentClickListener: CommentActionCallback? = null
) :
    BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val sheetBinding = BottomSheetEditCommentBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            // Each row is hidden unless its flag is set, and both flags default to false, so a
            // sheet built with the defaults shows neither row.
            secondLayout.visibility = if (showDelete) View.VISIBLE else View.GONE
            secondLayout.setOnClickListener(BlogArticleCommandClickListener(this@CommentOptionsSheet, 0))
            thirdLayout.visibility = if (!showReport) View.GONE else View.VISIBLE
            thirdLayout.setOnClickListener(BlogArticleCommandClickListener(this@CommentOptionsSheet, 1))
        }
        dialog.setContentView(sheetBinding.root)
        // A sheet the system recreates (rotation, restored process) has no comment or callbacks, so it closes.
        if (deleteCommentClickListener == null) dismiss()
        // The dialog is returned even after dismiss has been requested.
        return dialog
    }
}
