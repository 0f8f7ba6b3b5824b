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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.SignedInUsers

/** ChatSyncer's channel syncer (ChannelApiHolder on SyncRepository): the user's channels are fetched, stored and marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelSyncTest {
    @get:Rule
    val users = SignedInUsers()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @Test
    fun theChannelSyncStoresTheUsersChannelsAndItsMarker() = runBlocking {
        val app = users.adaApp
        val created = app.api.createChannel(CreateChannelRequest(users.ada.id, null, ChannelType.SINGLE, listOf(users.bob.id)))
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
