/*
 * Resolves a square size from the display's longer side.
 */
package size

import android.content.Context
import request.SizeRequest
import kotlin.math.max

data class ScreenSizeProvider(val context: Context) : SizeSpec {
    override fun resolveSize(request: SizeRequest): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // A 1080x2400 display gives 2400 for both sides.
        val size = PixelSize(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size2(size, size)
    }
}
