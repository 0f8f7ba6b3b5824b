/*
 * Writes its result into the MutableState held by the shared ObjectRef, so the holder can replace
 * that state; both modes run the same check.
 */
package app.ui.bindings

import android.text.Layout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Flags whether the laid out text needs more than three lines.
class LineCountCheck(val textView: TextView, val overflowState: Ref.ObjectRef<MutableState<Boolean>>, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Before layout the state is left unchanged; 4 lines sets true, exactly 3 sets
                // false.
                val layout: Layout = textView.layout ?: return
                overflowState.element.value = layout.lineCount > 3
            }
            else -> {
                val layout: Layout = textView.layout ?: return
                overflowState.element.value = layout.lineCount > 3
            }
        }
    }
}
