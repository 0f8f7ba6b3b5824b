/*
 * Applies a bookmark's deleted flag: saved true adds it to the view model's bookmarkItems and
 * false removes it, and in both cases the same flag is written to the DAO by idBookmark.
 */
package app.bookmark

import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

class BookmarkPersistJob(
    private val viewModel: SavedBookmarkViewModel,
    private val bookmark: SavedBookMarkItem,
    private val saved: Boolean,
) {

    suspend fun run() {
        if (saved) {
            viewModel.bookmarkItems.add(bookmark)
        } else {
            viewModel.bookmarkItems.remove(bookmark)
        }
        viewModel.bookmarkRepository.bookmarkDao.updateWasDeleted(bookmark.idBookmark, saved)
    }
}
