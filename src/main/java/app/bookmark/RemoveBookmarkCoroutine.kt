/*
 * Drops one bookmark from the view model's in-memory list, then asks the repository to unsubscribe
 * it.
 */
package app.bookmark

import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

class RemoveBookmarkCoroutine(private val model: SavedBookmarkViewModel, private val item: SavedBookMarkItem) {

    suspend operator fun invoke() {
        model.bookmarkItems.remove(item)
        model.bookmarkRepository.unsubscribeBookmark(item)
    }
}
