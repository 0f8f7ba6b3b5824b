package info

/**
 * How a message row relates to its neighbour in the chat list: AuthorAndStatus shows author and
 * status, StatusOnly only the status text, None neither (the message continues a group).
 */
enum class GroupPosition {
    AuthorAndStatus,
    StatusOnly,
    None
}
