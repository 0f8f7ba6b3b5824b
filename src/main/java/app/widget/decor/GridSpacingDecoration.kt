/*
 * Gives every item the same vertical spacing above and below and horizontal spacing on both sides.
 * When includeEdge is set, the first item's left edge and the last item's right edge are widened
 * to four times the horizontal spacing.
 */
package app.widget.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int = 0,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    /** No spacing (the screens that build it without values: AllAppsFragment, HomepageFragment). */
    constructor() : this(0, 0, false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val first = position == 0
        val last = position == (parent.adapter?.itemCount ?: 0) - 1

        outRect.apply {
            // For example, horizontalSpacing 8 with includeEdge gives the first item left 32 and
            // right 8, and the last item left 8 and right 32. A single item gets 32 on both sides.
            left = when (first && includeEdge) {
                true -> horizontalSpacing * 4
                else -> horizontalSpacing
            }
            right = when (last && includeEdge) {
                true -> horizontalSpacing * 4
                else -> horizontalSpacing
            }
            // The vertical offsets ignore position, so neighbouring rows are separated by twice
            // verticalSpacing.
            top = verticalSpacing
            bottom = verticalSpacing
        }
    }
}
