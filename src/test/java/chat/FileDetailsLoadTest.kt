package chat

import android.app.Application
import android.os.Looper
import app.api.FileDetailsRepository
import app.api.LikeRepository
import app.api.LoadingEvent
import app.api.Payload
import app.api.Resource
import app.content.actions.FeatureManager
import app.filedetails.FileInfo
import app.persistence.dao.AttachmentDao2
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.SignedInUsers

/**
 * The file details screen over the stand-in server: its load (FileDetailsRepository.loadFileDetails: loading, then the
 * server's details; no load without both ids) and its like button (the user's like given, then taken off, the count stored).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDetailsLoadTest {
    @get:Rule
    val users = SignedInUsers()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    private val errors = users.errors

    private fun serveFile() {
        users.server.files["space/f1"] = buildJsonObject {
            put("id", "f1"); put("name", "plan.pdf"); put("senderId", "space"); put("length", 12); put("created", 1); put("modified", 2)
            putJsonObject("target") { put("name", "file"); putJsonObject("params") { put("id", "f1"); put("senderId", "space"); put("libraryId", "l") } }
        }
    }

    @Test
    fun theScreenSeesLoadingThenTheServersDetails() {
        val app = users.adaApp
        val repository = FileDetailsRepository(app.api, app.storage, errors, memory.db, database.db.syncMarkerDao() as AttachmentDao2,
            Dispatchers.IO, FeatureManager(app.storage))
        serveFile()

        val states = ArrayList<Resource<FileDetails>>()
        repository.loadFileDetails(FileInfo("f1", null, "space", "plan.pdf"))!!.observeForever { states.add(it) }
        repeat(300) { if (states.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertTrue(states[0] is LoadingEvent)
        assertEquals("plan.pdf", (states[1] as Payload).data?.name)
        assertNull(repository.loadFileDetails(FileInfo("f1", null, null, "plan.pdf")))
    }

    @Test
    fun theLikeButtonGivesThenTakesOffTheUsersLike() = runBlocking {
        val app = users.adaApp
        serveFile()
        val files = memory.db.fileDetailsDao()
        files.insert(FileDetails.EMPTY.copy(id = "f1", senderId = "space", name = "plan.pdf"))
        val likes = LikeRepository(Dispatchers.IO, memory.db, database.db, app.api, files, errors, FeatureManager(app.storage))

        likes.toggleLike("f1", "space", null, null, false)
        assertEquals(LikeCountResponse(1, true), files.getLikeCount("f1"))
        likes.toggleLike("f1", "space", null, null, true)
        assertEquals(LikeCountResponse(0, false), files.getLikeCount("f1"))
    }
}
