/*
 * Pairs a width and height value; DEFAULT leaves both undefined.
 */
package size

import com.bumptech.glide.ValueHelpers

data class Size2(val width: ValueHelpers, val height: ValueHelpers) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val DEFAULT = Size2(UndefinedDimension, UndefinedDimension)
    }
}
