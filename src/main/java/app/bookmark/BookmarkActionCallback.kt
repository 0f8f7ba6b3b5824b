/*
 * Runs one of three bookmark actions against the SavedBookmarkActivity held by owner, chosen by
 * mode: 0 restores the item, 1 deletes it from storage and any other value opens it.
 * BookmarkClickListener passes modes 0 and 1 as the undo and dismiss actions of its snackbar.
 */
package app.bookmark

import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import kotlinx.coroutines.launch

class BookmarkActionCallback(
    private val owner: MoreOptionsCallback,
    private val item: SavedBookMarkItem,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> addItem()
            1 -> removeFromDb()
            else -> openBookmarkItem()
        }
    }

    private fun openBookmarkItem() {
        val host = owner.activity as SavedBookmarkActivity
        host.openBookmarkItem(item)
    }

    private fun removeFromDb() {
        val host = owner.activity as SavedBookmarkActivity
        val viewModel = host.viewModel
        viewModel.launch { RemoveBookmarkCoroutine(viewModel, item)() }
    }

    private fun addItem() {
        val host = owner.activity as SavedBookmarkActivity
        // Adapter position of the first attached child, or 0 when the list has no children, read
        // before the job starts so the list can be scrolled back to it.
        val scrollPos = (owner).recyclerView.let { rv -> rv.getChildAt(0)?.let { rv.getChildAdapterPosition(it) } ?: 0 }
        val viewModel = host.viewModel

        // The job is only launched; the scroll and count update below run at once without waiting
        // for it.
        viewModel.launch {
            BookmarkPersistJob(viewModel, item, false).run()
        }
        host.binding.recyclerView.layoutManager?.scrollToPosition(scrollPos)

        val currentCount = host.viewModel.bookmarkCount.value
        // A null count stays null instead of becoming 1.
        if (currentCount != null) {
            host.viewModel.bookmarkCount.value = currentCount + 1
        }
    }
}
