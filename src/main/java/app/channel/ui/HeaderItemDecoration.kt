package app.channel.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.ContextActivities

/**
 * Item decoration adding header items to the recycler view.
 * By default the header has no offset and is drawn above its item.
 */
abstract class HeaderItemDecoration(val offset: Float = 0f, val drawAbove: Boolean = true) : RecyclerView.ItemDecoration() {

    /**
     * Only header children get a top inset equal to the header height, which leaves space for
     * drawHeader to paint into.
     */
    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isHeader(child, parent)) {
            prepareHeader(child, parent)
            ContextActivities.measureInParent(getHeaderView(), parent)
            outRect.set(0, getHeaderHeight(), 0, 0)
        }
    }

    /**
     * Headers are drawn onto the canvas instead of being added as child views, so they take no
     * touch input.
     */
    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If there is no layout manager set, do not attempt to draw the decoration
        if (parent.layoutManager == null) return

        val childCount = parent.childCount

        // Only attached children are visited, so headers of items scrolled off screen are not
        // drawn.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)

            if (isHeader(child, parent)) {
                prepareHeader(child, parent)
                val header = getHeaderView()
                ContextActivities.measureInParent(header, parent)

                // save and restore keep the translation from affecting later headers or other
                // decorations.
                canvas.save()

                // Translate to the correct position and draw the header
                offset.plus((if (drawAbove) child.y - getHeaderHeight() else child.y + child.height)).let {
                    canvas.translate(0f, it)
                }

                header.draw(canvas)

                canvas.restore()
            }
        }
    }

    open fun prepareHeader(child: View, parent: RecyclerView) {}

    abstract fun isHeader(child: View, parent: RecyclerView): Boolean

    fun getHeaderHeight(): Int {
        val header = getHeaderView()

        // With margin params the measured height plus the top and bottom margins is used.
        // Otherwise the measured height is used, and 0 when there are no params.
        return if (header.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = header.layoutParams as ViewGroup.MarginLayoutParams
            header.height + layoutParams.bottomMargin + layoutParams.topMargin
        } else {
            header.layoutParams?.let { header.height } ?: 0
        }
    }

    abstract fun getHeaderView(): View

    companion object {

        @JvmStatic
        fun getSpanIndex(child: View): Int {
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            return layoutParams.absoluteAdapterPosition
        }
    }
}
