/*
 * Draws a tappable round count badge as one lazy-list item, placed after the visible attendee rows
 * to show how many attendees there are in all.
 */
package app.events

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.CountBadge
import com.quaranix.geiger.engage.android.R

class LazyItemLabel(private val number: Int, private val onClick: () -> Unit) :
    @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Negative spacing would overlap neighbouring children by 20dp; this row holds only the
        // one badge.
        Row(
            horizontalArrangement = Arrangement.spacedBy((-20).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The number is shown as plain text with no icon, and a tap goes straight to onClick.
            CountBadge(
                modifier = Modifier
                    .border(
                        width = 2.dp,
                        color = Color.White,
                        shape = CircleShape
                    ),
                text = number.toString(),
                icon = null,
                color = R.color.color_light_grey,
                borderColor = R.color.white,
                onClick = onClick,
            )
        }
    }
}
