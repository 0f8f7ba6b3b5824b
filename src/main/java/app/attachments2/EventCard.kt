/*
 * Builds two card layouts from plain inputs. ActionCardContent puts a tinted icon beside a column
 * of title, description and a full-width outlined button that runs the caller's callback.
 * EventCard renders one Event: a cover image loaded through the given ImageLoader after its path
 * goes through BaseUrlResolver, then a calendar badge next to the event's name and formatted date.
 * Tapping anywhere on an EventCard reports the event with its list index to onEventClick, so the
 * caller can tell which position was chosen.
 */
package app.attachments2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.ImageLoader
import coil.compose.AsyncImage

import com.quaranix.geiger.engage.android.R

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import app.content.Event
import app.core.BaseUrlResolver
import theme.baseTextStyle

@Composable
fun ActionCardContent(
    iconId: Int,
    title: String,
    description: String,
    buttonLabel: String,
    onClick: () -> Unit
) {
    // Weights 1 and 7 give the icon one eighth of the row width and the text column the other
    // seven eighths.
    Row(
        modifier = androidx.compose.foundation.layout.c_2.c,
        horizontalArrangement = p1.m_2.g,
        verticalAlignment = o2.b_2.s0
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .weight(1F)
                .size(22.dp)
                .padding(horizontal = 10.dp, vertical = 18.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.action_color))
        )
        Column(
            modifier = androidx.compose.foundation.layout.c_2.b
                .weight(7F)
                .padding(16.dp)
        ) {
            Text(
                text = title,
                style = baseTextStyle.copy(
                    color = colorResource(id = R.color.black),
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                    fontWeight = a4.d0_2.S
                )
            )
            Spacer(Modifier.height(8.dp))
            // The description fills the column width, so long text wraps at the column edge
            // instead of sizing to its content.
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = baseTextStyle.copy(
                    color = colorResource(id = R.color.black),
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                    fontWeight = a4.d0_2.L
                )
            )
            Spacer(Modifier.height(8.dp))
            // RoundedCornerShape given an Int takes a percentage of the button's size, not dp, so
            // these corners scale with the button, unlike the fixed 4.dp corners in
            // ActionButtonContent.
            OutlinedButton(
                onClick = { onClick() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = colorResource(id = R.color.white)
                ),
                border = BorderStroke(
                    1.dp,
                    colorResource(id = R.color.action_color).copy(alpha = .2f)
                )
            ) {
                Text(text = buttonLabel)
            }
        }
    }
}

@Composable
fun EventCard(
    event: Event,
    index: Int,
    onEventClick: (Event, Int) -> Unit,
    imageLoader: ImageLoader,
    baseUrlResolver: BaseUrlResolver
) {
    // The click modifier covers the whole card, image and text alike; the index passed on is the
    // one the caller gave, not computed here.
    Column(modifier = Modifier.clickable { onEventClick(event, index) }) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The cover is only resolved against the base url when the event has one
            val cover = event.imageUrls?.cover
            // With no cover the model is null and nothing is fetched, leaving only the 70%-alpha
            // action colour background visible in the 64dp-high strip.
            AsyncImage(
                model = cover?.let { baseUrlResolver.resolveBaseUrl(it) },
                contentDescription = "",
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .aspectRatio(4F)
                    .background(colorResource(id = R.color.action_color).copy(alpha = .7f)),
                contentScale = k3.m_2.c
            )
        }
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = o2.b_2.t0
        ) {
            // startDate must be an ISO local date-time string, with a T between date and time and
            // no zone or offset; anything else makes parse throw DateTimeParseException during
            // composition. The pattern MMM yields the abbreviated month name in the default
            // locale.
            val month = LocalDateTime.parse(event.startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(DateTimeFormatter.ofPattern("MMM"))
            // The badge gets the month parsed above, the day text from formatStartDay and the
            // event's isPast flag as pastEvent.
            CalendarBadge(
                Modifier.size(48.dp),
                Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                month = month,
                day = event.formatStartDay(),
                pastEvent = event.isPast
            )
            Spacer(Modifier.width(16.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The name is cut to two lines with an ellipsis, so long titles keep the card's
                // height bounded.
                Text(
                    text = event.displayName,
                    fontWeight = a4.d0_2.S,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = baseTextStyle.copy(
                        color = colorResource(id = R.color.black),
                        fontSize = 18.sp,
                        lineHeight = 24.sp
                    )
                )
                // The date line is smaller and lighter than the name: 12sp in the n200 colour.
                Text(
                    text = event.formattedDate(),
                    style = baseTextStyle.copy(
                        color = colorResource(id = R.color.n200),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontWeight = a4.d0_2.L
                    )
                )
            }
        }
    }
}
