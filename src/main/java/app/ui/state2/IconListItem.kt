/*
 * An immutable list entry that holds an icon, its source, a count, an optional label and caption,
 * and selection and enabled flags. Equality is value-based across all seven properties.
 */
package app.ui.state2

import android.graphics.drawable.Drawable
import app.ui.label.Label

class IconListItem(
    override val icon: Drawable,
    override val source: IconSource,
    val count: Int,
    val label: Label?,
    val caption: String?,
    val selected: Boolean,
    val enabled: Boolean,
): ListItem() {

    override fun equals(other: Any?): Boolean {
        // The same instance short-circuits before any property is compared.
        if (this === other) return true
        return other is IconListItem &&
            icon == other.icon &&
            source == other.source &&
            count == other.count &&
            label == other.label &&
            caption == other.caption &&
            selected == other.selected &&
            enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Properties are folded in the same order that equals checks them, multiplying by 31 at
        // each step. A null label or caption adds 0, and each Boolean adds 1231 for true or 1237
        // for false.
        var result = icon.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
