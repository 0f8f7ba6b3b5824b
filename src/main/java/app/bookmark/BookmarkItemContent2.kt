/*
 * Renders one saved bookmark as a Compose teaser by passing its title, summary, teaser fields and
 * click actions to TeaserMediaContent.showTeaserMedia. Kind 0 draws the content directly, while
 * any other kind wraps a kind-0 copy in BookmarkItemContentTheme, so the theme is applied once and
 * the drawing code lives in one place.
 */
package app.bookmark

import actions.IndexedAction
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import app.teaser.TeaserMediaContent
import theme.BookmarkItemContentTheme

class BookmarkItemContent2(
    private val title: String,
    private val summary: String,
    private val item: SavedBookMarkItem,
    private val owner: MoreOptionsCallback,
    private val kind: Int,
) {

    @Composable
    fun Content() {
        when (kind) {
            0 -> showBookmarkItemContent()
            else -> BookmarkItemContentTheme {
                BookmarkItemContent2(title, summary, item, owner, 0).Content()
            }
        }
    }

    @Composable
    private fun showBookmarkItemContent() {
        Column(Modifier) {
            val title = title
            val summary = summary
            // The teaser is always drawn unchecked.
            val isChecked = false
            val title1 = item.teaserTitle
            val summary1 = item.teaserContent
            val teaserMedia = item.teaserMedia
            // Keyed on owner, so the same action objects survive recomposition and are rebuilt
            // only when owner changes; onOpen is also rebuilt when item changes.
            val onFirstAction = remember(owner) { HolderAction(owner, 0) }
            val onSecondAction = remember(owner) { HolderAction(owner, 1) }
            val onOpen = remember(owner, item) { BookmarkActionCallback(owner, item, 2) }
            // No keys are given, so this is created once for the composable's lifetime.
            val onIdle = remember { IndexedAction(8) }
            val context: Context = owner.binding.root.context
            TeaserMediaContent.showTeaserMedia(
                title,
                summary,
                isChecked,
                title1,
                summary1,
                teaserMedia,
                onFirstAction,
                onSecondAction,
                onOpen,
                onIdle,
                context, owner.snackbarHost, owner.imageListener,
            )
        }
    }
}
