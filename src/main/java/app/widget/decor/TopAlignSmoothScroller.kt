/*
 * Smooth scroller whose duration grows linearly with distance, scaled against a reference size. It
 * takes its scroll vector from the layout manager and forces negative action durations to positive
 * ones. In stack-from-end layouts, when scrolling down, it shifts the fit calculation by the
 * screen height minus 180dp.
 */
package app.widget.decor

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import kotlin.math.abs
import kotlin.math.sign

class TopAlignSmoothScroller(
    private val layoutManager: SmootherScrollingLinearLayoutManager,
    context: Context,
    private val referenceSize: Int,
    fallbackSize: Int
) : LinearSmoothScroller(context) {

    /**
     * Time in ms to cover referenceSize pixels. For example, 0.078 ms per pixel and referenceSize
     * 1000 give 78. Sizes of 10000 or more use fallbackSize instead, and both results are at least
     * 1.
     */
    private val scaledSize: Int = run {
        val speedPerPixel = calculateSpeedPerPixel(context.resources.displayMetrics)
        if (referenceSize < 10000) {
            abs(referenceSize * speedPerPixel).toInt().coerceAtLeast(1)
        } else fallbackSize.coerceAtLeast(1)
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        var topOffset = 0

        if (layoutManager.stackFromEnd) {
            // The direction is the sign of the target vector's y. A missing vector or a zero y
            // gives 0, so no offset is applied.
            val direction = mTargetVector?.y?.let { y ->
                if (y != 0f) y.sign.toInt() else 0
            } ?: 0

            if (direction == 1) {
                val bottomOffset = layoutManager.displayMetrics.let {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, it).toInt()
                }
                // For example, screenHeight 2000 at density 2 gives 2000 − 360 = 1640, which is
                // added to both view edges.
                topOffset = layoutManager.screenHeight - bottomOffset
            }
        }

        return super.calculateDtToFit(viewStart + topOffset, viewEnd + topOffset, boxStart, boxEnd, snapPreference)
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // For example, scaledSize 78 and referenceSize 1000 scrolling dx 500 gives 39 ms. The
        // result is at least 1.
        val proportion = dx.toFloat() / referenceSize
        return abs(scaledSize * proportion).toInt().coerceAtLeast(1)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return layoutManager.computeScrollVectorForPosition(targetPosition)
    }

    override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        // Flips a negative duration to positive, at least 1, before the base class uses the
        // action.
        if (action.duration < 0) action.run { duration = abs(duration).coerceAtLeast(1) }
        super.onSeekTargetStep(dx, dy, state, action)
    }

    override fun updateActionForInterimTarget(action: RecyclerView.SmoothScroller.Action?) {
        if (action != null && action.duration < 0) action.run { duration = abs(duration).coerceAtLeast(1) }
        super.updateActionForInterimTarget(action)
    }
}
