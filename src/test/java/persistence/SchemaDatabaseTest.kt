package persistence

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.content.ChannelContact
import app.content.ChannelDraft
import app.persistence.dao.AppEntityDao
import app.persistence.dao.ChannelContactDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import schema.SchemaCallback

/** Opens the database the way CoyoDatabase_Impl does (its SchemaCallback, version and hashes). */
abstract class ChatSchemaDatabase : RoomDatabase()

class ChatSchemaDatabase_Impl : ChatSchemaDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(RoomOpenHelper(config, SchemaCallback(this, 39, 1),
                    "a3a0881bc808257028787df7b4b3b15f", "b7b2f0ab22171d2d975af6af6a874a9d"))
                .build()
        )

    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(), HashMap(), "channel", "contact", "channel_contact")

    override fun clearAllTables() = Unit
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchemaDatabaseTest {
    private lateinit var db: ChatSchemaDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChatSchemaDatabase::class.java)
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
        val dao = ChannelContactDao(db)
        dao.r(ChannelContact("c1", "u1", true, null))
        // INSERT OR REPLACE: the upsert of the same key leaves one row with the new values.
        dao.J(ChannelContact("c1", "u1", false, true))
        db.openHelper.readableDatabase.query("SELECT active, deleted FROM channel_contact").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
            assertEquals(1, it.getInt(1))
        }
    }

    @Test
    fun appEntityDaoStoresAndUpdatesAChannelDraft() {
        val dao = AppEntityDao(db)
        dao.r(ChannelDraft("c1", "Hi"))
        dao.G(ChannelDraft("c1", "Hi there"))
        db.openHelper.readableDatabase.query("SELECT draft FROM channel_draft WHERE channelId = 'c1'").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Hi there", it.getString(0))
        }
    }

    @Test
    fun foreignKeysAreOnAfterOpen() {
        val dao = ChannelContactDao(db)
        try {
            dao.r(ChannelContact("no-such-channel", "u1", true, false))
            throw AssertionError("a row for an unknown channel was stored")
        } catch (expected: SQLiteConstraintException) {
            assertTrue(expected.message.orEmpty().contains("FOREIGN KEY"))
        }
    }
}
