package app.state

/**
 * The create poll or kudos screen's content state (CreatePollOrKudosActivity.contentState, handed on to the message
 * section); written from its callers, which read no member of it.
 */
class InputState
