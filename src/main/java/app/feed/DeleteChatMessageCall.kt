/*
 * Deletes one message from a chat through the repository's API when invoked.
 */
package app.feed

class DeleteChatMessageCall(private val repository: ChatRepository, private val chatId: String, private val messageId: String) {
    suspend operator fun invoke() = repository.coyoApi.deleteChatMessage(chatId, messageId)
}
