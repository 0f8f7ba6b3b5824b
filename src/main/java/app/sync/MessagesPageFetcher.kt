/*
 * Builds the request for one page of a channel's messages that changed after a given updated id.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import retrofit2.Response

/**
 * Fetcher for messages from the API.
 */
internal class MessagesPageFetcher(
    private val messagesRepository: ChannelMessageLoader,
    private val updatedSinceId: Long
) {

    /**
     * Fetches messages from the API.
     */
    internal suspend fun fetchPage(): Response<ContentResponse<MessageResponse>> {
        // Asks for up to 200 messages for the loader's channel, sorted by updatedId in ascending
        // order, starting after updatedSinceId.
        return messagesRepository.coyoApiInterface.getMessages(
            messagesRepository.channelId,
            null,
            200,
            "updatedId,ASC",
            null,
            updatedSinceId,
            null
        )
    }
}
