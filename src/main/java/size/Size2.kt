package size

import com.bumptech.glide.d_2

/**
 * A size where either dimension may be left undefined instead of fixed.
 */
data class Size2(val width: d_2, val height: d_2) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val DEFAULT = Size2(UndefinedDimension, UndefinedDimension)
    }
}
