/*
 * Two steps of sending a text message, chosen by variant: 0 pairs the text with the channel's
 * latest message time, and any other variant turns such a Pair<String, Long> into a new message
 * saved with SENDING status and the current user as author.
 */
package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import app.content.Message
import app.content.SyncingState
import app.timeline.FirstElementMapper

class ChannelMessageFlow(
    private val source: ChannelViewModel,
    private val variant: Int,
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (variant) {
            0 -> {
                val str = o as String
                // Pairs the text with the creation time of the channel's latest message
                return Flowable.just(str).zipWith(
                    source.repository.observeLastMessageCreated(source.channelId)
                        .map(FirstElementMapper(System.currentTimeMillis(), 1)).n()
                ) { text: String, created: Long -> Pair(text, created) }
            }
            else -> {
                val pair = o as Pair<String, Long>
                val repository = source.repository
                val channelId = source.channelId
                val str3 = pair.first
                // Stamping one past the paired time (for example, 1000 becomes 1001) gives the new
                // message a created value above the paired one.
                val created = pair.second.toLong().plus(1L)
                repository.saveMessage(
                    Message(
                        channelId = channelId,
                        message = str3,
                        created = created,
                        authorId = source.userProvider.getCurrentUserId(),
                        status = SyncingState.SENDING,
                    )
                )
                // The caller always gets Unit, and the result of saveMessage is not passed back.
                return Unit
            }
        }
    }
}
