/*
 * Renders the event list inside a full-size LazyColumn for a bottom sheet, given the sheet's
 * holder. The list body is built once and reused across recompositions until one of its key inputs
 * changes.
 */
package app.events

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.content.Event
import app.data.EventItems
import c2.m1_2
import com.quaranix.messenger.android.feature.events.EventListViewModel
import app.event.EventListTranslationsUiModel

class EventSheetContent(
    private val modifier: Modifier,
    private val eventItems: EventItems,
    private val eventViewModel: EventListViewModel,
    private val onAction: () -> Unit,
    private val onSelect: (Event) -> Unit,
    private val state: EventListTranslationsUiModel,
    private val onDismiss: (Event) -> Unit,
    private val content: m1_2
) : @Composable (ModalSheetHolder) -> Unit {
    @Composable
    override fun invoke(bottomSheet: ModalSheetHolder) {
        // The keys cover every input except content, so a new content value alone does not rebuild
        // the list; a holder that differs only in its event counts as equal and also keeps it.
        val listContent = remember(eventItems, eventViewModel, onAction, onSelect, state, onDismiss, bottomSheet) {
            EventListContent(
                eventItems, eventViewModel,
                onAction, onSelect,
                state, onDismiss,
                bottomSheet,
                content
            )
        }
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            content = listContent,
        )
    }
}
