package app.util

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** This many density-independent pixels in pixels, on the device's display. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** [value] density-independent pixels in pixels, on this context's display. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

/** [value] density-independent pixels in pixels (the function form the community details screen calls). */
fun dp(value: Int): Int = value.dp

/** The same dp-to-pixels conversion under the name the wiki details screen calls. */
fun Int.toPx(): Int = dp
