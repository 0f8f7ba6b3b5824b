/*
 * Adds spacing before the first adapter item, and after the last one only when includeEdge is
 * true: on top and bottom for vertical orientation, on left and right otherwise.
 */
package app.widget.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    private val spacing: Int = 0,
    private val includeEdge: Boolean = false,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            if (orientation == RecyclerView.VERTICAL) outRect.top = spacing else outRect.left = spacing
        }
        // With a single item both checks match, so it gets spacing on both sides when includeEdge
        // is true.
        if (position == (parent.adapter?.itemCount ?: 0) - 1 && includeEdge) {
            if (orientation == RecyclerView.VERTICAL) outRect.bottom = spacing else outRect.right = spacing
        }
    }
}
