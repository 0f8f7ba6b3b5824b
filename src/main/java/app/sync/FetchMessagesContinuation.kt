package app.sync

/**
 * Fetches up to 200 messages of the channel from the API, using the holder's
 * sort order and the given id bounds.
 *
 * @param fromId first id bound for the query, or null
 * @param toId second id bound for the query, or null
 */
internal class FetchMessagesContinuation(
    private val repository: ChannelMessageSync,
    private val conversation: SortDirection,
    private val fromId: Long?,
    private val toId: Long?
) {
    /**
     * Passes null for the second and fifth query parameters and fixes the page size at 200; fromId
     * and toId go through unchanged.
     */
    suspend operator fun invoke() =
        repository.coyoApiInterface.getMessages(
            repository.channelId,
            null,
            200,
            conversation.value!!,
            null,
            fromId,
            toId
        )
}
