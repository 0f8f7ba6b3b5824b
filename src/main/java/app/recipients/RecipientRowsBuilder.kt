/*
 * Fills a lazy list scope with one column-layout item per checked recipient, optionally restricted
 * to senders without a type name.
 */
package app.recipients

import androidx.compose.ui.Modifier
import sharetarget.SenderItem
import app.senders.SenderSelection
import java.util.ArrayList
import app.events.ListItemMapper

class RecipientRowsBuilder(
    val showUnlabeled: Boolean,
    val recipients: List<SenderItem>,
    val modifier: Modifier,
    val selection: SenderSelection,
    val onClick: () -> Unit,
) : Function1<q1.w_2, Unit> {
    override fun invoke(
        scope: q1.w_2,

    ) {
        // uppercase of a null typeName is null, so when showUnlabeled is true only senders lacking
        // a type name remain.
        val recipients = if (showUnlabeled) recipients.filter { it.sender.typeName?.uppercase() == null } else recipients

        // Only checked items are shown; size comes from this same list, keeping every index valid
        // for RecipientItemContent.
        val items = recipients.filterTo(ArrayList<SenderItem>()) { it.checked }

        val size = items.size
        val key = null
        val contentType = ListItemMapper(NullKeyLambda.instance, items, 2)
        // The ArrayList constructor sets special = 1, which selects the column layout.
        val content = RecipientItemContent(
            items,
            modifier,
            selection,
            onClick,
            showUnlabeled,
        )
        val composableLambdaInstance = k2.c_2(true, -632812321, content)
        (scope as q1.h_2).l(size, key, contentType, composableLambdaInstance)
    }
}
