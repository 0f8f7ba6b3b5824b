package server

import android.app.Application
import app.api.FileDetailsRepository
import app.content.actions.FeatureManager
import app.persistence.dao.AttachmentDao2
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import persistence.InMemoryDb

/** FileDetailsRepository.observeAttachment: a stored server file is kept in the attachment store, a stale row replaced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDetailsSyncTest {
    @get:Rule
    val users = SignedInUsers()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    private fun file(senderId: String, id: String, modified: Long) {
        users.server.files["$senderId/$id"] = buildJsonObject {
            put("id", id); put("name", "$id.pdf"); put("senderId", senderId); put("length", 12); put("created", 1)
            put("modified", modified)
            putJsonObject("target") { put("name", "file"); putJsonObject("params") { put("id", id); put("senderId", senderId); put("libraryId", "l") } }
        }
    }

    @Test
    fun storedFilesReachTheAttachmentStore() = runBlocking {
        val (app, errors) = users.adaApp to users.errors
        val attachments = database.db.syncMarkerDao() as AttachmentDao2
        val repository = FileDetailsRepository(app.api, app.storage, errors, memory.db, attachments, Dispatchers.IO,
            FeatureManager(app.storage))
        file("space", "new", 5)
        file("space", "old", 9)
        attachments.insert(Attachment(id = "old", channelId = "space", name = "stale.pdf", modified = 3))

        repository.observeAttachment("space", "new").collect()
        repository.observeAttachment("space", "old").collect()

        // the store is written in the repository's own scope: wait (up to 3 s) for the server's version
        fun stored(id: String, modified: Long) = generateSequence { attachments.getAttachmentByIdDirectly(id).also { Thread.sleep(10) } }
            .take(300).firstOrNull { it?.modified == modified }
        assertEquals("new.pdf", stored("new", 5)?.name)
        assertEquals("old.pdf", stored("old", 9)?.name)
    }
}
