/*
 * Span that applies the italic font resource to text while it is measured and while it is drawn.
 */
package app.fonts

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat
import com.quaranix.geiger.engage.android.R
import fonts.FontStyler

class ItalicFontSpan(context: Context) : MetricAffectingSpan() {
    /**
     * Built once per span, and construction throws if the font resource cannot be loaded.
     */
    val styler = FontStyler(
        ResourcesCompat.getFont(context, R.font.regular_it)!!
    )

    override fun updateDrawState(paint: TextPaint) = styler.style(paint)
    override fun updateMeasureState(paint: TextPaint) = styler.style(paint)
}
