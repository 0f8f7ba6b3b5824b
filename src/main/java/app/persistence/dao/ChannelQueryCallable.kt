package app.persistence.dao

import androidx.room.RoomSQLiteQuery
import app.attachment2.ChannelWithContact
import app.attachment2.ChannelWithDetails
import java.util.concurrent.Callable

/**
 * The Callable that RxRoom runs for an observed channel query of [dao]; kind 2 (ChannelViewModel.observeChannel)
 * reads each row's channel_, contact_ and channel_pin_ columns as the channel list reads them (ChannelCursorReader
 * kind 2), one ChannelWithContact a member.
 */
class ChannelQueryCallable(val dao: ChannelDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<ChannelWithContact>> {
    override fun call(): List<ChannelWithContact> =
        ChannelCursorReader(dao, dao.database, query, false, arrayOf("channel"), kind).loadRange(0, Int.MAX_VALUE)
            .map { row -> (row as ChannelWithDetails).let { ChannelWithContact(it.channel, it.contact!!, it.channelPinned) } }

    protected fun finalize() {
        query.release()
    }
}
