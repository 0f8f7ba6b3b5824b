/*
 * Handles taps on a saved bookmark row: mode 0 opens the item, mode 1 removes it and offers undo,
 * and the default mode 2 or any other value opens the item's survey link. Removal updates the list
 * and the count at once and leaves the final outcome to BookmarkActionCallback through the
 * snackbar.
 */
package app.bookmark

import android.view.View
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import kotlinx.coroutines.launch

class BookmarkClickListener(
    private val owner: MoreOptionsCallback,
    private val item: SavedBookMarkItem,
    private val mode: Int = 2,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> { val host = owner.activity as SavedBookmarkActivity; host.openBookmarkItem(item) }
            1 -> removeBookmark()
            else -> {
                // Without a survey link the tap does nothing.
                val link = item.surveyLink ?: return
                owner.linkHandler.openUrl(link)
            }
        }
    }


    private fun removeBookmark() {
        val host = owner.activity as SavedBookmarkActivity
        val viewModel = host.viewModel
        // Passing true makes BookmarkPersistJob add the item to bookmarkItems and write true to
        // the DAO's wasDeleted flag; the undo path later passes false.
        viewModel.launch {
            BookmarkPersistJob(viewModel, item, true).run()
        }

        val count = host.viewModel.bookmarkCount.value
        if (count != null) {
            host.viewModel.bookmarkCount.value = count - 1
        }
        showUndoSnackbar()

    }

    private fun showUndoSnackbar() {

        val message = (owner).binding.root.context.getString(R.string.bookmarking_removed)
        val actionName = (owner).binding.root.context.getString(R.string.bookmarking_undo)

        // Offers undo (restores the item) and, otherwise, removal from the database
        com.bumptech.glide.UiHelpers.showActionSnackbar(
            owner.recyclerView,
            message,
            actionName,
            BookmarkActionCallback(owner, item, 0),
            BookmarkActionCallback(owner, item, 1),
        )
    }


}
