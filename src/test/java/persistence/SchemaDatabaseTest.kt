package persistence

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import app.content.ChannelContact
import app.content.ChannelDraft
import app.content.Message
import app.content.TimeTrackingEntity
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's own CoyoDatabase_Impl, found by Room from CoyoDatabase: its schema, DAOs and reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchemaDatabaseTest {
    private lateinit var db: CoyoDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO channel (id, updatedId) VALUES ('c1', 1)")
        sql.execSQL("INSERT INTO contact (id, updatedId, displayName, active, follow, displayNameInitials, externalWorkspaceMember) VALUES ('u1', 1, 'Ann', 1, 0, 'A', 0)")
    }

    @After
    fun close() = db.close()

    @Test
    fun createsTheChatTablesAndChannelContactDaoStoresAndReplacesRows() {
        db.openHelper.readableDatabase.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN ('attachment','attachment_upload','attachment_download','channel_contact','channel_draft','unread_message_count','channel','channel_pin','contact','file_upload','messages_syncmarker','message','message_attachment','newColleagues','send_channel_read','time_tracking','analytics_data','custom_translations')").use {
            it.moveToFirst()
            assertEquals(18, it.getInt(0))
        }
        val dao = db.timeTrackingDao()
        dao.insert(ChannelContact("c1", "u1", true, null))
        // INSERT OR REPLACE: the upsert of the same key leaves one row with the new values.
        dao.upsert(ChannelContact("c1", "u1", false, true))
        db.openHelper.readableDatabase.query("SELECT active, deleted FROM channel_contact").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
            assertEquals(1, it.getInt(1))
        }
    }

    @Test
    fun appEntityDaoStoresAndUpdatesAChannelDraft() {
        val dao = db.attachmentDao()
        dao.insert(ChannelDraft("c1", "Hi"))
        dao.update(ChannelDraft("c1", "Hi there"))
        db.openHelper.readableDatabase.query("SELECT draft FROM channel_draft WHERE channelId = 'c1'").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Hi there", it.getString(0))
        }
    }

    @Test
    fun foreignKeysAreOnAfterOpen() {
        val dao = db.timeTrackingDao()
        try {
            dao.insert(ChannelContact("no-such-channel", "u1", true, false))
            throw AssertionError("a row for an unknown channel was stored")
        } catch (expected: SQLiteConstraintException) {
            assertTrue(expected.message.orEmpty().contains("FOREIGN KEY"))
        }
    }

    @Test
    fun messagesOfAChannelAreStoredAndReadBack() = runBlocking {
        val dao = db.channelDraftDao()
        dao.insert(listOf(Message(id = "m1", channelId = "c1", message = "Hi", created = 10L, contact = "me"),
            Message(id = "m2", channelId = "c1", message = "Hello", created = 20L, contact = "u2"),
            Message(id = "m3", channelId = "c1", message = "Yo", created = 30L, contact = "u3")))
        // Both reads leave out the given contact's own messages; the offset counts from the newest.
        assertEquals(2, dao.countMessages("c1", "me").first())
        assertEquals("m3", dao.findMessageIdAtOffset(0, "c1", "me").first())
        assertEquals("m2", dao.findMessageIdAtOffset(0, "c1", "u3").first())
        assertEquals(null, dao.findMessageIdAtOffset(2, "c1", "me").first())
    }

    @Test
    fun clearingTheSentTimeEntriesKeepsTheSessionStillOpen() = runBlocking {
        val dao = db.fileUploadDao()
        dao.insert(TimeTrackingEntity(1_000, 9_000, 0))
        dao.insert(TimeTrackingEntity(10_000, 0, 0))
        dao.clear()
        // the app leaves the foreground: the open session ends and is the one entry to send
        dao.stopTrackingBefore(20_000)
        assertEquals(listOf(10_000L to 20_000L), dao.getLongTimeEntries().map { it.startTime to it.endTime })
    }
}
