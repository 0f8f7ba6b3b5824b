/*
 * Routes a tap on an options-sheet row to the sheet's callback for its item, by kind: 0 added, 1
 * liked, 2 edited, else deleted, then dismisses the sheet.
 */
package app.timeline2

import android.view.View

class BottomSheetClickListener(
    val owner: TimelineOptionsSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = when (kind) {
        0 -> { owner.callback.onCommentAdded(owner.item) ; owner.dismiss() }
        1 -> { owner.callback.onCommentLiked(owner.item) ; owner.dismiss() }
        2 -> { owner.callback.onCommentEdited(owner.item) ; owner.dismiss() }
        else -> { owner.callback.onCommentDeleted(owner.item) ; owner.dismiss() }
    }.let { Unit }
}
