/*
 * Span that styles text with the semibold font resource for both layout measurement and drawing.
 */
package app.fonts

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat
import com.quaranix.geiger.engage.android.R
import fonts.FontStyler

class SemiboldFontSpan(context: Context) : MetricAffectingSpan() {
    /**
     * Created once per span instance, and construction throws if the semibold font cannot be
     * loaded.
     */
    val styler = FontStyler(
        ResourcesCompat.getFont(context, R.font.semibold)!!
    )

    override fun updateDrawState(paint: TextPaint) = styler.style(paint)
    override fun updateMeasureState(paint: TextPaint) = styler.style(paint)
}
