package theme

import androidx.compose.ui.text.TextStyle

/**
 * The text styles the app's composables start from (ResponseUtils' gallery count, CardContent,
 * EventDescriptionContent); every reader copies one with its own size, line height or colour. The
 * first commit gives no values of its own, so each is Compose's default style.
 */
object AppTypography {
    val base: TextStyle = TextStyle.Default
    val title: TextStyle = TextStyle.Default
    val body: TextStyle = TextStyle.Default
}
