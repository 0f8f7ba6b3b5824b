/*
 * Fetches one file's details for a site through the repository's API client.
 */
package app.api

internal class FileDetailsFetcher(private val repository: TimelineCommentObserver, private val siteId: String, private val fileId: String) {
    suspend fun fetch() = repository.coyoApi.getFileDetails(siteId, fileId, "*")
}
