package app.widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/** Start and end margins in pixels (app.views setMargins takes dp). */
fun View.setHorizontalMargins(startPx: Int, endPx: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    marginStart = startPx
    marginEnd = endPx
}
