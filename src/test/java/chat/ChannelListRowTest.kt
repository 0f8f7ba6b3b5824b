package chat

import app.attachment2.DirectChannelItem
import app.content.Channel
import app.content.ChannelItem
import app.content.ChannelPinned
import app.content.Contact
import app.content.Message
import app.content.UnreadMessageCount
import app.ui.state.ItemDiffCallback
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Channel list: a row is keyed by its channel id; a new unread count redraws the same row. */
class ChannelListRowTest {

    private fun row(unread: Long): ChannelItem {
        val channel = Channel("c1", ChannelType.SINGLE, null, 1L, 1L, "hi", null, false, false)
        val partner = Contact("anna", "AN")
        return ChannelItem(DirectChannelItem(channel, Message(channelId = "c1", created = 1L),
            UnreadMessageCount(unread, "c1", "me"), ChannelPinned("c1", 0), partner, partner))
    }

    @Test
    fun unreadCountChangeIsTheSameRowWithNewContent() {
        val diff = object : ItemDiffCallback() {}
        assertEquals("c1", row(0).title)
        assertTrue(diff.areItemsTheSame(row(0), row(2)))
        assertFalse(diff.areContentsTheSame(row(0), row(2)))
        assertTrue(diff.areContentsTheSame(row(2), row(2)))
    }
}
