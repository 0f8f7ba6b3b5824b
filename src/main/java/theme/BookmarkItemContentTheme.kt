package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The theme a bookmark item's content is drawn in (BookmarkItemContent2): Material's theme. */
@Composable
fun BookmarkItemContentTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
