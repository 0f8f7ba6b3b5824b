/*
 * Adds spacing after the last adapter item only, and leaves all other items without offsets.
 */
package app.widget.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(private val spacing: Int): RecyclerView.ItemDecoration() {

    /**
     * Fixed at VERTICAL, so the spacing goes on the bottom edge.
     */
    private val orientation = RecyclerView.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // The last position is the adapter's itemCount minus one, read each time offsets are
        // computed.
        if (adapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = spacing
            } else {
                outRect.right = spacing
            }
        }
    }
}
