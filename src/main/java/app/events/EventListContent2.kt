/*
 * Holds every argument of the event list composable so it can be called again later, when only a
 * Composer is supplied.
 */
package app.events

import androidx.compose.runtime.Composer
import app.content.Event
import com.quaranix.messenger.android.feature.events.EventListViewModel
import app.event.EventListTranslationsUiModel

// Re-invokes the event list composable with its arguments when its scope recomposes
class EventListContent2(
    private val viewModel: EventListViewModel,
    private val event: Event,
    private val onEdit: () -> Unit,
    private val onDelete: (Event) -> Unit,
    private val actions: EventListTranslationsUiModel,
    private val onOpen: () -> Unit,
    private val onDismiss: (Event) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming p2 is ignored; the flags captured at construction are passed on instead, with
     * their lowest bit set.
     */
    override fun invoke(p1: Composer, p2: Int) {
        kotlin.jvm.internal.u_2.c(
            viewModel,
            event,
            onEdit,
            onDelete,
            actions,
            onOpen,
            onDismiss,
            p1,
            c2.s_2.n(flags or 1)
        )
    }
}
