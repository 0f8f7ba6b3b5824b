package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A round badge (LazyItemLabel's attendee count): [text] or, when given, the [icon] drawable on the
 * [color] resource, ringed in [borderColor]; a tap calls [onClick].
 */
@Composable
fun CountBadge(modifier: Modifier, text: String, icon: Int?, color: Int, borderColor: Int, onClick: () -> Unit) {
    Box(
        modifier = modifier.size(40.dp).clip(CircleShape).background(colorResource(color))
            .border(1.dp, colorResource(borderColor), CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (icon != null) Image(painterResource(icon), contentDescription = text) else Text(text)
    }
}
