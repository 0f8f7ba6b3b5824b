/*
 * Rebinds an existing TextView with spanned text and line limits. With canEllipsize it caps the
 * view at three lines with an end ellipsis; otherwise lines are unbounded. It then posts
 * LineCountCheck with the shared showMore reference and 0.
 */
package app.ui.bindings

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class TextViewBinder(
    text: SpannableStringBuilder,
    private val canEllipsize: Boolean,
    private val showMore: Ref.ObjectRef<MutableState<Boolean>>,
) : Function1<Any, Unit> {

    /**
     * The builder is held as Spanned, so the binder only reads it.
     */
    private val text: Spanned = text

    override operator fun invoke(p1: Any) {
        val textViewObj = p1 as TextView

        textViewObj.setText(text)
        textViewObj.ellipsize = if (canEllipsize) TextUtils.TruncateAt.END else null
        textViewObj.maxLines = if (canEllipsize) 3 else Int.MAX_VALUE

        textViewObj.post(LineCountCheck(textViewObj, showMore, 0))
    }
}
