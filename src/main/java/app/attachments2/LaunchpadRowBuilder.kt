/*
 * Registers the launchpad links with a lazy list scope. Invoke passes the scope's l call the item
 * count, a ListLambdas tag, and a LaunchpadRowItemContent built from the held callbacks and
 * wrapped by c_2.
 */
package app.attachments2

import app.callbacks.ListLambdas
import app.core.BaseUrlResolver
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import k2.c_2
import q1.h_2
import q1.w_2

class LaunchpadRowBuilder(
    private val items: List<LaunchpadLink>,
    private val onPrimaryClick: () -> BaseUrlResolver,
    private val onSecondaryClick: () -> Unit,
    private val itemContent: (LaunchpadLink, Int) -> Unit,
    private val rowContent: (LaunchpadLink) -> Unit,
    private val variant: Int,
) : Function1<w_2, Unit> {

    // Both variants register the list the same way; they differ only in the lambda tags passed on.
    override fun invoke(listScope: w_2) {
        // Only 0 takes the first branch; any other variant value uses tag 10 and passes 1 on.
        when (variant) {
            0 -> {
                // An empty list registers zero entries.
                val size = items.size
                val contentType = ListLambdas(9, items)
                val content = LaunchpadRowItemContent(items, onPrimaryClick, onSecondaryClick, itemContent, rowContent, 0)
                // Both branches wrap the content with the same arguments, true and -1091073711.
                val composable = c_2(true, -1091073711, content)
                (listScope as h_2).l(size, null, contentType, composable)
            }
            else -> {
                val size = items.size
                val contentType = ListLambdas(10, items)
                val content = LaunchpadRowItemContent(items, onPrimaryClick, onSecondaryClick, itemContent, rowContent, 1)
                val composable = c_2(true, -1091073711, content)
                (listScope as h_2).l(size, null, contentType, composable)
            }
        }
    }
}
