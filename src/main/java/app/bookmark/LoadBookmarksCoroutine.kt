/*
 * Unsubscribes each held bookmark and deletes all locally stored bookmarks, each in its own
 * coroutine launched on the view model. Invoke returns once both coroutines are started, without
 * waiting for either.
 */
package app.bookmark

import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import kotlinx.coroutines.launch

class LoadBookmarksCoroutine(private val model: SavedBookmarkViewModel) {

    suspend operator fun invoke() {

        with(model) {
            launch {
                bookmarkItems.forEach {
                    bookmarkRepository.unsubscribeBookmark(it)
                }
            }
        }

        // Clears the locally stored bookmarks, then refreshes the empty state
        model.launch {
            with(model) {
                bookmarkRepository.bookmarkDao.deleteAll()
                updateEmptyState()
            }
        }
    }
}
