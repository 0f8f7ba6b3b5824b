/*
 * Picks the text for an event's status button and draws it in the app's regular font. The reply
 * label appears only when attending is true and the event is not already ATTENDING; every other
 * case shows the repository's label for the current status.
 */
package app.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.content.Event
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventListViewModel
import com.quaranix.messenger.android.io.model.EventStatus
import app.event.EventListTranslationsUiModel
import app.event.EventRepository2

class EventStatusButtonContent(
    private val attending: Boolean,
    private val event: Event,
    private val viewModel: EventListViewModel,
    private val text: EventListTranslationsUiModel
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        val font = Font(R.font.regular)

        val fontFamily = FontFamily(font)

        // Example: with attending true, status ATTENDING shows the status label and any other
        // status shows the reply prompt; with attending false, the status label is shown whatever
        // the status.
        if (attending) {
            if (event.status == EventStatus.ATTENDING) {
                Text(
                    text = (viewModel.eventRepository as EventRepository2).statusLabel(
                        event.status
                    ),
                    fontFamily = fontFamily,
                )
            } else {
                Text(
                    text = text.stringReplyLabel,
                    fontFamily = fontFamily,
                )
            }
        } else {
            Text(
                text = (viewModel.eventRepository as EventRepository2).statusLabel(
                    event.status
                ),
                fontFamily = fontFamily
            )
        }
    }
}
