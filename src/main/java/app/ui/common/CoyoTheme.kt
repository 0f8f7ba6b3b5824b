package app.ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.quaranix.geiger.engage.android.R

/** The report screen's theme values (ReportUserContent): Material's text styles and the action colour. */
object CoyoTheme {
    val typography = Typography
    val dimensions = Dimensions

    object Typography {
        val headerSemiBold: TextStyle @Composable get() = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.SemiBold)
        val body2: TextStyle @Composable get() = MaterialTheme.typography.body2
        val h6: TextStyle @Composable get() = MaterialTheme.typography.h6
    }

    object Dimensions {
        /** Content drawn on the action colour is white; elsewhere it takes the action colour. */
        @Composable
        fun colorActionContent(onAction: Boolean): Color =
            colorResource(if (onAction) R.color.white else R.color.action_color)
    }
}
