/*
 * Requests up to 100 channels between the optional cursors; a null sort value throws.
 */
package app.sync

class ChannelListFetcher(val api: ChannelApiHolder, val request: SortDirection, val fromCursor: Long?, val toCursor: Long?) {

    suspend fun fetch() = api.coyoApi.getChannels(null, 100, request.value!!, true, fromCursor, toCursor)

}
