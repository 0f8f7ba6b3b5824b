package app.sync

class ChannelRegistrationTask(
    private val owner: ChatSyncer,
    private val channelId: String
) {
    suspend fun run() {
        // Trigger the live events
        owner.eventChannel.trySend(InvalidationTracker(channelId)).isSuccess
        val source = ChannelMessagesSource(
            owner.dependencies.messageDao,
            owner.dependencies.api,
            owner.dependencies.dispatcher,
            channelId
        )
        owner.syncChannelMessages(channelId, source)
    }
}
