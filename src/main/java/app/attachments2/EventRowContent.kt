/*
 * Lays events out in a horizontally scrolling lazy row, composing an EventRowItem only for items
 * near the visible area.
 */
package app.attachments2

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import app.content.Event

@Composable
fun EventRowContent(
    events: List<Event>,
    onMoreEventClick: () -> Unit,
    onCancel: () -> Unit,
    onEventClick: (Event, Int) -> Unit,
    onDismiss: () -> Unit,
    singleDate: Boolean,
    enabled: MutableState<Boolean>
) {
    LazyRow {
        // Each item gets its list index plus the same callbacks, singleDate flag and shared
        // enabled state, so a change to enabled reaches every item.
        itemsIndexed(events) { index, event ->
            EventRowItem(
                event = event,
                index = index,
                onMoreEventClick = onMoreEventClick,
                onCancel = onCancel,
                onEventClick = onEventClick,
                onDismiss = onDismiss,
                singleDate = singleDate,
                enabled = enabled
            )
        }
    }
}
