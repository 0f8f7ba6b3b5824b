package app.contacts2

import app.content.Channel2

/**
 * Posting this state makes the contacts fragment finish its activity.
 */
data class ChannelCreated(val channel: Channel2) : GlobalSearchQueryCoroutine()
