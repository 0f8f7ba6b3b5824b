/*
 * Sends the channel id to the owner's update actor without suspending, then builds a messages
 * source from the owner's factory dependencies and syncs the channel's messages through it.
 */
package app.sync

class ChannelRegistrationTask(
    private val owner: ChatSyncer,
    private val channelId: String
) {
    suspend fun run() {
        // Trigger the live events
        owner.updateActor.trySend(ResourceIdentifier(channelId)).isSuccess
        val source = ChannelMessagesSource(
            owner.messagesSyncerFactory.messageDaoWrapper,
            owner.messagesSyncerFactory.coyoApiInterface,
            owner.messagesSyncerFactory.dispatcher,
            channelId
        )
        owner.syncChannelMessages(channelId, source)
    }
}
