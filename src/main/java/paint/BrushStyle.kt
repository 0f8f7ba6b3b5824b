/*
 * Pairs an UpdateStatusContinuation with an alpha as a PaintStyle, exposing that value as style
 * and a fixed default id.
 */
package paint

import dispatch.GlobalSearchFragment
import dispatch.UpdateStatusContinuation
import dispatch.ScrollStateValue

class BrushStyle(val value: UpdateStatusContinuation, override val alpha: Float) : PaintStyle {

    override val id: Long
        get() = ScrollStateValue.DEFAULT

    override val style: GlobalSearchFragment
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (this.value != other.value) return false
        // Float compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching Float
        // hashCode so equal objects hash alike.
        if (!this.alpha.compareTo(other.alpha).equals(0)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
