package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The app's theme around composable screens (the homepage widget list, timeline details, event
 * info): Material's theme, dark colours when [darkTheme] (the callers pass false or nothing).
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) =
    MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content)
