/*
 * Forwards the space, channel and comment ids to coyoApi.getAuthors and returns its result.
 */
package app.api

suspend fun TimelineCommentObserver.fetchAuthors(spaceId: String, channelId: String, commentIds: List<String>) = coyoApi.getAuthors(spaceId, channelId, commentIds)
