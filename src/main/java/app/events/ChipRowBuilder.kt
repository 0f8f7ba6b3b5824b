/*
 * Builds attendee UI in one of two forms, picked by the public constructor used: lazy-list
 * attendee rows plus an optional count badge, or a styled TextView filled through TextBinder. The
 * private type code tells invoke how to cast its argument and how to read the shared fields.
 */
package app.events

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.lists.RowItemContent
import app.text.TextBinder

class ChipRowBuilder private constructor(
    private val type: Int,
    private val total: Int,
    private val text: Any?,
    private val attendeeNames: List<*>,
    private val onCallVendor: () -> Unit
) : (Any) -> Any {

    /**
     * Here total carries the text appearance style, not a count.
     */
    constructor(textAppearance: Int, text: String, attendeeNames: List<*>, onCallVendor: () -> Unit) :
        this(1, textAppearance, text, attendeeNames, onCallVendor)

    /**
     * Here total is the attendee count, and text keeps the onMore lambda that is passed to each
     * row.
     */
    constructor(attendeeNames: List<*>, total: Int, onCallVendor: () -> Unit, onMore: () -> Unit) :
        this(0, total, onMore, attendeeNames, onCallVendor)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any): Any {
        return when (type) {
            0 -> {
                val scope = arg as LazyListScope
                // Shows the last three entries, followed by the total count when there are more
                val shown = attendeeNames.takeLast(3)
                scope.items(
                    shown.size,
                    null,
                    ListItemMapper(NoOpLambda.INSTANCE, shown, 0),
                    RowItemContent(1, shown, onCallVendor, text as () -> Unit)
                )
                // Example: total 5 gives three rows and then a badge showing 5, and tapping the
                // badge calls onCallVendor.
                if (total > 3) {
                    scope.item(content = LazyItemLabel(total, onCallVendor))
                }
                Unit
            }

            else -> {
                val context = arg as Context
                android.widget.TextView(context).apply {
                    setTextAppearance(total)
                    width = maxWidth
                    TextBinder.bind(this, text as String, attendeeNames, onCallVendor)
                }
            }
        }
    }
}
