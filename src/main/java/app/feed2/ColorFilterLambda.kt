/*
 * Draws a cached outline shape tinted by one color. The outline is sized from the scope. The
 * filter is built for the platform level, and both are handed to an OutlineDrawer together with
 * the shape provider and clip flag.
 */
package app.feed2

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.graphics.a_2
import drawing.DrawCacheScope
import geometry.Offset
import graphics.BlendFilterFactory
import dispatch.ColorFilterHolder
import layers.OutlineDrawer
import app.feed.PreviewRepository

class ColorFilterLambda(
    val color: Long,
    val shape: () -> Unit,
    val clip: Boolean,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawCacheScope
        // The radius is half the smaller side, so a 200x100 size gives 50.
        val offsetRgb = PreviewRepository.createOutline(scope, Offset.minDimension(scope.params.size()) / 2.0f)
        // Blend mode 5 is used for the filter; older platforms fall back to a PorterDuff filter.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            BlendFilterFactory.create(color, 5)
        } else {
            PorterDuffColorFilter(
                a_2.w(color),
                a_2.z(5)
            )
        }
        // The holder carries the color and mode 5 next to the built filter.
        return scope.draw(OutlineDrawer(shape, clip, offsetRgb, ColorFilterHolder(color, 5, filter)))
    }
}
