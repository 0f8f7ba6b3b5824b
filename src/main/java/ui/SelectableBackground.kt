package ui

import android.util.TypedValue
import android.view.View
import com.quaranix.geiger.engage.android.R

/** The theme's selectable-item background resource, as the channel screen gives its buttons. */
fun View.selectableBackground(): Int {
    val outValue = TypedValue()
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    return outValue.resourceId
}
