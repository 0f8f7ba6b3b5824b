package app.views

import android.graphics.drawable.GradientDrawable
import app.core.BubbleStyle

/**
 * Rounded chat bubble: the corners on the author's side that join the bubble above or below in the
 * same group get the small radius, all others the large one.
 */
class BubbleDrawable(
    val style: BubbleStyle,
    fillColor: Int,
    borderColor: Int?,
    largeRadius: Int,
    smallRadius: Int,
    borderWidth: Int
) : GradientDrawable() {

    init {
        shape = RECTANGLE
        setColor(fillColor)
        borderColor?.let { setStroke(borderWidth, it) }
        val joinsAbove = style in setOf(BubbleStyle.LEFT_IN_BETWEEN, BubbleStyle.LEFT_END, BubbleStyle.RIGHT_IN_BETWEEN, BubbleStyle.RIGHT_END)
        val joinsBelow = style in setOf(BubbleStyle.LEFT_START, BubbleStyle.LEFT_IN_BETWEEN, BubbleStyle.RIGHT_START, BubbleStyle.RIGHT_IN_BETWEEN)
        val left = style.name.startsWith("LEFT")
        val large = largeRadius.toFloat()
        val top = if (joinsAbove) smallRadius.toFloat() else large
        val bottom = if (joinsBelow) smallRadius.toFloat() else large
        // top-left, top-right, bottom-right, bottom-left (x and y radius each)
        val radii = if (left) floatArrayOf(top, top, large, large, large, large, bottom, bottom)
        else floatArrayOf(large, large, top, top, bottom, bottom, large, large)
        cornerRadii = radii
    }

    // Corner radii in layout order (start = left): MediaAttachmentView rounds its preview to them.
    val topStart: Float get() = cornerRadii!![0]
    val topEnd: Float get() = cornerRadii!![2]
    val bottomEnd: Float get() = cornerRadii!![4]
    val bottomStart: Float get() = cornerRadii!![6]
}

/** The bubble under the name MediaAttachmentView gives it. */
typealias RoundedGradientDrawable = BubbleDrawable
