package app.channel.ui

/**
 * View types of the channel's message list, in the order MessageListAdapter builds their holders;
 * [viewTypes] maps an entry to its view type and back.
 */
enum class AbstractCommentItemBinding {
    TextMessage,
    AttachmentMessage,
    AttachmentMessageWithPreview,
    NotificationMessage,
    VoiceMessage,
    DeletedMessage;

    companion object {
        val viewTypes = IndexMapper(1)
    }
}
