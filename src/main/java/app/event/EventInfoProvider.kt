/*
 * Supplies the fragment itself for kind 0, its imageLoader for kind 1, or its imageUrlFormatter
 * for any other kind.
 */
package app.event

class EventInfoProvider(private val context: EventInfoFragment,val kind:Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> context

            1 -> context.imageLoader
            else -> {
                context.imageUrlFormatter
            }

        }
    }
}
