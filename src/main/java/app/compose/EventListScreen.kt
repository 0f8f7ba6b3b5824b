package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaranix.messenger.android.feature.events.EventListActivity
import app.event.EventListConsumer

/** The event list (EventListActivity): the title, then each loaded event with its reply status (a tap on its name opens it), or the empty label. */
@Composable
fun EventListScreen(activity: EventListActivity) {
    val repository = activity.viewModel.eventRepository
    val labels by activity.viewModel.eventList.collectAsState()
    val events by repository.events.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(labels.eventsLabel, style = MaterialTheme.typography.h6)
        if (events.isEmpty()) Text(labels.labelEmptyList)
        LazyColumn {
            items(events) { event ->
                // a tap opens the event (EventListConsumer's row kind)
                Text(event.name ?: event.displayName, Modifier.padding(top = 12.dp).clickable { EventListConsumer(activity, 1)(event) })
                Text(repository.statusLabel(event.status), style = MaterialTheme.typography.caption)
            }
        }
    }
}
