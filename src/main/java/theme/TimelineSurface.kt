package theme

import androidx.compose.runtime.Composable

/** The surface a timeline row's Compose slot sits on: the app's theme around [content]. */
@Composable
fun TimelineSurface(content: @Composable () -> Unit) = AppTheme(content = content)
