package chat

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.channel.ui.ItemDiffCallback
import app.content.FileUpload
import com.quaranix.messenger.android.io.model.UploadState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat box's list of pending uploads is diffed by upload id: a state change updates the row in place. */
class UploadListDiffTest {

    private fun upload(id: String, state: UploadState) =
        FileUpload(id, null, "file:///cache/$id", length = 10, created = 1, uploaded = null, uploadState = state)

    @Test
    fun sameUploadIdIsAChangeNotARemoveAndInsert() {
        val old = listOf(upload("u1", UploadState.WAITING), upload("u2", UploadState.WAITING))
        val new = listOf(upload("u1", UploadState.UPLOADED), upload("u3", UploadState.WAITING))
        val events = mutableListOf<String>()
        DiffUtil.calculateDiff(ItemDiffCallback(old, new)).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { events += "insert $position" }
            override fun onRemoved(position: Int, count: Int) { events += "remove $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { events += "move $fromPosition" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { events += "change $position" }
        })
        assertEquals(listOf("remove 1", "insert 1", "change 0"), events)
    }
}
