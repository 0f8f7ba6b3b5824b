/*
 * Zero-argument function returning style.alpha when mode is 0 and the style itself for any other
 * mode.
 */
package paint

import kotlin.jvm.internal.Lambda

class AlphaSelector(val style: PaintStyle, val mode: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (mode) {
            0    -> return style.alpha
            else -> return style
        }
    }

}
