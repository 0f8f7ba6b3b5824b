package sync

import android.app.Application
import app.content.Channel
import app.preferences.SharedPreferencesHolder
import app.sync.ChannelApiHolder
import app.timeline.ChannelRepository
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.AppClient
import standin.CompanyServer

/** ChatSyncer's channel syncer (ChannelApiHolder on SyncRepository): the user's channels are fetched, stored and marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelSyncTest {
    private val server = CompanyServer().start()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun theChannelSyncStoresTheUsersChannelsAndItsMarker() = runBlocking {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        val app = AppClient(server).apply { signIn("s3cret") }
        val created = app.api.createChannel(CreateChannelRequest(ada.id, null, ChannelType.SINGLE, listOf(bob.id)))
            .blockingGet().body()!!.id
        val markers = SharedPreferencesHolder(RuntimeEnvironment.getApplication().getSharedPreferences("markers", 0))
        val channels = ChannelRepository(database.db, markers, app.storage, MessageRepository(database.db) { "id" })

        val synced = ChannelApiHolder(channels, app.api, Dispatchers.IO, markers).openChannel(Job()).toList()
            .flatMap { it as List<*> }.map { (it as Channel).id }.distinct()
        assertEquals(listOf(created), synced)
        val stored = database.db.openHelper.readableDatabase.query("SELECT id FROM channel").use { it.moveToFirst(); it.getString(0) }
        assertEquals(created, stored)
        assertEquals(true, channels.getChannelSyncMarker() != null)
    }
}
