/*
 * A LinearLayoutManager whose smooth scroll works out a pixel distance from the first attached
 * child and passes that distance and a duration to a TopAlignSmoothScroller. When the target is
 * more than 50 positions from that child, it first jumps to a point 5 items short of the target.
 * 50 ms later it smooth-scrolls the rest at half the stored duration. Display metrics are read
 * once, when the object is built.
 */
package com.quaranix.messenger.android.ui.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.decor.TopAlignSmoothScroller
import kotlin.math.abs

class SmootherScrollingLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    stackFromEnd: Boolean = false,
    var scrollDuration: Int = 300
) : LinearLayoutManager(context, orientation, reverseLayout) {
    val displayMetrics = DisplayMetrics()
    val screenHeight: Int

    init {
        val windowManager = context.run {
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        // Metrics are read once from the default display, so screenHeight is a fixed pixel value
        // that is not refreshed later.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        // The superclass constructor used here takes no stackFromEnd argument, so it is applied
        // separately here.
        setStackFromEnd(stackFromEnd)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // With no attached children this is null, and the whole call does nothing.
        val firstView = recyclerView.getChildAt(0)
        firstView?.apply {
            val itemHeight = height
            var firstVisiblePosition = getPosition(this)
            // Example: the first visible item is 10 and the target is 100. Then diff is -90,
            // diffFlag is -1 and the jump branch is taken.
            val diffAbs = abs(firstVisiblePosition - position)
            val diff = firstVisiblePosition - position

            // if diff bigger than 0 - we must scroll to top, if less than 0 - we must scroll to bottom
            val diffFlag = if (diff > 0) 1 else -1

            if (diffAbs > 50) {
                // far away: jump close to the target first, then scroll the rest smoothly
                val intermediatePosition = position + 5 * diffFlag
                // Continuing the example, the jump target is 100 + 5 * -1 = 95. The later distance
                // is then computed over 5 items, for example 5 * 120 = 600 px for 120 px rows.
                firstVisiblePosition = intermediatePosition
                // The smooth scroll after the jump runs at half the stored duration; the stored
                // value is put back once that scroller has been built.
                scrollToPosition(intermediatePosition)
                // The delayed block still passes the view that was first before the jump, and its
                // height, to the scroller setup.
                recyclerView.postDelayed({
                    kotlin.run {
                        val storedDuration = scrollDuration
                        scrollDuration = storedDuration / 2
                        // scrollDuration is read inside this call when the scroller is built,
                        // which is why halving it just before the call takes effect.
                        smoothScrollToChildWithOffset(
                            firstVisiblePosition,
                            position,
                            itemHeight,
                            this,
                            recyclerView
                        )
                        scrollDuration = storedDuration
                    }
                }, 50)
            } else {
                smoothScrollToChildWithOffset(
                    firstVisiblePosition,
                    position,
                    itemHeight,
                    this,
                    recyclerView
                )
            }
        }
    }

    fun smoothScrollToChildWithOffset(
        firstVisiblePosition: Int,
        position: Int,
        itemHeight: Int,
        firstView: View,
        recyclerView: RecyclerView
    ) {
        // The distance assumes every item has firstView's height. For example, 3 positions apart
        // with 120 px rows gives 360 px.
        var distance = abs((firstVisiblePosition - position) * itemHeight)
        if (distance == 0) {
            // When the target is the first child itself, its vertical offset is used instead, so a
            // partly scrolled-off first row still scrolls by a non-zero amount.
            distance = abs(firstView.y).toInt()
        }
        val smoothScroller =
            TopAlignSmoothScroller(this, recyclerView.getContext(), distance, scrollDuration)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
