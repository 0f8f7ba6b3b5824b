package app.views

import android.content.Context
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * A list's row divider: inset by [insetStartDp] and [insetEndDp] (dp), drawn after the last row
 * only when [lastItemDecorated].
 */
class DividerDecoration(context: Context, insetStartDp: Int, insetEndDp: Int, lastItemDecorated: Boolean) :
    MaterialDividerItemDecoration(context, VERTICAL) {
    init {
        val density = context.resources.displayMetrics.density
        dividerInsetStart = (insetStartDp * density).toInt()
        dividerInsetEnd = (insetEndDp * density).toInt()
        isLastItemDecorated = lastItemDecorated
    }
}
