package app.core

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.util.dp
import app.views.BubbleDrawable

/** Where a chat bubble sits in its author's group, per side (BaseMessageView.createBubbleBackground). */
enum class BubbleStyle {
    LEFT_START, LEFT_IN_BETWEEN, LEFT_END, LEFT_SINGLE,
    RIGHT_START, RIGHT_IN_BETWEEN, RIGHT_END, RIGHT_SINGLE
}

fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/**
 * A bubble in the given colours; the border (1 dp) is drawn only when showBorder is set and a border
 * colour is given.
 */
fun Context.jetpackBackground(
    style: BubbleStyle,
    @ColorRes backgroundColor: Int,
    @ColorRes borderColor: Int?,
    showBorder: Boolean
): BubbleDrawable = BubbleDrawable(
    style,
    getColorCompat(backgroundColor),
    if (showBorder && borderColor != null) getColorCompat(borderColor) else null,
    dp(16),
    dp(4),
    dp(1)
)
