/*
 * Handles clicks on the saved-bookmarks screen. Action 0 unsubscribes every held bookmark in a
 * coroutine and then closes the screen. Any other action only closes it.
 */
package app.bookmark

import android.view.View
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import kotlinx.coroutines.launch

class CloseClickListener(private val activity: SavedBookmarkActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(unused: View?) {
        when (action) {
            0 -> {
                val viewModel = activity.viewModel
                with(viewModel) {
                    // The launch returns at once, so finish() below runs without waiting for the
                    // unsubscribe calls to complete.
                    launch {
                        bookmarkItems.forEach {
                            bookmarkRepository.unsubscribeBookmark(it)
                        }
                    }
                }
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
    }
}
