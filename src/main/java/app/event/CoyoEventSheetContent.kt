package app.event

import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.Event
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.EventStatus

/** The reply sheet of an event (EventDetailSheet): one button a reply status, a spinner while loading. */
@Composable
fun CoyoEventSheetContent(isLoading: Boolean, event: Event, onReplyStatusChange: (Event, EventStatus) -> Unit) {
    Column {
        if (isLoading) CircularProgressIndicator()
        listOf(
            EventStatus.ATTENDING to R.string.event_status_attending,
            EventStatus.NOT_ATTENDING to R.string.event_status_declined,
            EventStatus.MAYBE_ATTENDING to R.string.event_status_maybe
        ).forEach { (status, label) ->
            TextButton(onClick = { onReplyStatusChange(event, status) }) { Text(stringResource(label)) }
        }
    }
}
