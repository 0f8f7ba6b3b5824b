/*
 * Span that applies the regular font resource to text, so measuring and drawing use the same face.
 */
package app.fonts

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat
import com.quaranix.geiger.engage.android.R
import fonts.FontStyler

class RegularFontSpan(context: Context) : MetricAffectingSpan() {
    /**
     * Loaded when the span is created, and construction throws if the resource returns no font.
     */
    val styler = FontStyler(
        ResourcesCompat.getFont(context, R.font.regular)!!
    )

    override fun updateDrawState(paint: TextPaint) = styler.style(paint)
    override fun updateMeasureState(paint: TextPaint) = styler.style(paint)
}
