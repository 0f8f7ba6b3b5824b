package fonts

import android.graphics.Paint
import android.graphics.Typeface

/**
 * Puts one typeface on a paint for the font spans. A bold or italic style that the paint asked for
 * and the typeface lacks is kept by faking it (fake bold, skewed text).
 */
class FontStyler(private val typeface: Typeface) {
    fun style(paint: Paint) {
        val wanted = paint.typeface?.style ?: Typeface.NORMAL
        val missing = wanted and typeface.style.inv()
        if (missing and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (missing and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }
}
