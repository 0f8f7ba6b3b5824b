package info

/**
 * Side of the chat list that a message row sits on: LEFT for other people's messages, RIGHT for
 * the current user's (BaseMessageView and the message items).
 */
enum class Alignment {
    LEFT,
    RIGHT
}
