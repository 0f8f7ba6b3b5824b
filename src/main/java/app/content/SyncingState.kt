package app.content

/**
 * Where a chat message stands on its way to the server; stored by name in the messages table.
 */
enum class SyncingState {
    SENDING,
    DELIVERED,
    NOT_DELIVERED
}
