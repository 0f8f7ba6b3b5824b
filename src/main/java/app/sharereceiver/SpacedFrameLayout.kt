/*
 * Wraps a divider in a FrameLayout. The plain constructors serve XML inflation and code, while the
 * spacing constructor inflates the divider into itself and sets margins around it.
 */
package app.sharereceiver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.dp
import app.databinding.ViewDividerBinding

class SpacedFrameLayout : FrameLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    // Mode 1 puts the spaces left and right of the divider, any other mode above and below it
    constructor(context: Context, leadingSpace: Int, trailingSpace: Int, mode: Int) : super(context) {
        ViewDividerBinding.inflate(LayoutInflater.from(context), this, true).run {
            (divider.layoutParams as LayoutParams).run {
                // Both values go through dp first; e.g. leading 8 and trailing 4 give a left
                // margin of 8.dp and a right margin of 4.dp in mode 1, and a top of 8.dp and a
                // bottom of 4.dp in mode 0.
                if (mode == 1) setMargins(leadingSpace.dp, 0, trailingSpace.dp, 0)
                else setMargins(0, leadingSpace.dp, 0, trailingSpace.dp)
            }
        }
    }
}
