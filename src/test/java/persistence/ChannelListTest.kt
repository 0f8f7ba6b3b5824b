package persistence

import android.app.Application
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import app.content.Channel
import app.persistence.dao.ChannelCursorReader
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.attachment2.ChannelWithDetails

/** The chat channel list: ChannelDao stores channels, its paged query reads rows through ChannelCursorReader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelListTest {
    private lateinit var db: CoyoDatabase

    // The list screen's projection (prefixed names), shortened to the columns checked here.
    private val listQuery = SimpleSQLiteQuery(
        "SELECT channel.id AS channel_id, channel.type AS channel_type, channel.name AS channel_name, " +
            "channel.updatedId AS channel_updatedId, channel.admins AS channel_admins, contact.id AS contact_id, " +
            "contact.displayName AS contact_displayName, contact.displayNameInitials AS contact_displayNameInitials, " +
            "message.id AS message_id, message.channelId AS message_channelId, message.message AS message_message, " +
            "message.syncingState AS message_syncingState FROM channel JOIN channel_contact ON channel.id = channel_contact.channelId " +
            "LEFT JOIN contact ON channel_contact.contactId = contact.id LEFT JOIN message ON channel.message = message.id " +
            "WHERE channel.deleted != 1"
    )

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO contact (id, updatedId, displayName, active, follow, displayNameInitials, externalWorkspaceMember) VALUES ('u2', 1, 'Bob', 1, 0, 'B', 0)")
        val dao = db.analyticsDao()
        dao.upsert(Channel("c1", ChannelType.SINGLE, null, 5L, 1L, "m1", listOf("u1"), false, false))
        // A second save of the same channel updates the stored row.
        dao.upsert(Channel("c1", ChannelType.SINGLE, "renamed", 6L, 2L, "m1", listOf("u1"), false, false))
        sql.execSQL("INSERT INTO channel_contact VALUES ('c1', 'u2', 1, 0)")
        sql.execSQL("INSERT INTO message (id, channelId, message, created, updatedId, syncingState) VALUES ('m1', 'c1', 'hi', 5, 1, 'DELIVERED')")
    }

    @After
    fun close() = db.close()

    private fun listRows() = (db.analyticsDao().getChannels(listQuery).create() as ChannelCursorReader).loadRange(0, 10)

    @Test
    fun listsAChannelWithItsContactAndLastMessageUntilItIsDeleted() {
        val item = listRows().single() as ChannelWithDetails
        assertEquals("renamed", item.channel.name)
        assertEquals(listOf("u1"), item.channel.admins)
        assertEquals("Bob", item.contact!!.displayName)
        assertEquals("hi", item.lastMessage!!.message)
        assertNull(item.channelPinned)
        db.analyticsDao().deleteChannel("c1")
        assertTrue(listRows().isEmpty())
    }

    @Test
    fun findChannelByIdGivesTheStoredChannelOrTheEmptyOne() {
        val dao = db.analyticsDao()
        assertEquals("renamed", dao.findChannelById("c1").firstOrError().map(Channel.mapper()).blockingGet().name)
        assertEquals(Channel.empty(), dao.findChannelById("none").firstOrError().map(Channel.mapper()).blockingGet())
    }
}
