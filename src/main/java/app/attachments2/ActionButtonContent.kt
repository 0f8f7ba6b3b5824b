/*
 * Draws one action row: a tinted icon, a label and a small outlined button side by side, with the
 * row's width shared out by layout weights. Only the button reacts to taps, and the caller
 * supplies the icon resource, both texts and the callback it runs.
 */
package app.attachments2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quaranix.geiger.engage.android.R

import theme.baseTextStyle

@Composable
fun ActionButtonContent(
    iconId: Int,
    label: String,
    onClick: () -> Unit,
    buttonLabel: String
) {
    // The children split the width by weights 1.5, 8 and 2 out of 11.5, so the label gets about
    // 70% (8 / 11.5) and the button about 17%.
    Row(
        modifier = androidx.compose.foundation.layout.c_2.c,
        verticalAlignment = o2.b_2.t0
    ) {
        // A null content description leaves the icon out of accessibility announcements, and its
        // drawing is tinted with the app's action colour.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .weight(1.5F)
                .size(22.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.action_color))
        )

        Text(
            modifier = Modifier.weight(8F),
            text = label,
            style = baseTextStyle.copy(
                color = colorResource(id = R.color.black),
                fontSize = 15.sp,
                lineHeight = 20.sp,
                fontWeight = a4.d0_2.S
            )
        )

        // The lambda wrapper calls onClick on every tap; the border is the action colour at 20%
        // opacity around a white fill.
        OutlinedButton(
            modifier = Modifier
                .weight(2F)
                .padding(end = 8.dp),
            onClick = { onClick() },
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(
                1.dp,
                colorResource(id = R.color.action_color).copy(alpha = .2f)
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = colorResource(id = R.color.white)
            ),
            contentPadding = PaddingValues(4.dp)
        ) {
            Text(text = buttonLabel)
        }
    }
}
