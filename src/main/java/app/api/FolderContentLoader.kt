package app.api

import retrofit2.Response as ApiResponse
import app.worker.bodyOf
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a loaded folder content response.
 *
 * For the files below the topmost parent folder a map is requested. The repository remembers
 * whether the last page was reached, an optional prefetch runs for `folderId` and `fileId`, and the
 * content is then processed together with the map on the IO dispatcher. Returns the response body.
 */
internal class FolderContentLoader(private val repository: TimelineCommentObserver, private val folderId: String, private val fileId: String, private val prefetch: Boolean)
{
    suspend operator fun invoke(response: ApiResponse<*>): Any?
    {
        var authorMap: Map<String, ContactResponse> = emptyMap()
        val result = response.bodyOf<ContentResponse<FileDetailsResponse>>()?.content ?: emptyList()
        if (result.isNotEmpty()) {
            // find the name of the topmost parent folder
            var parent = result.first().parent
            // The loop stops on the folder whose own parent is null, so a single-level hierarchy
            // yields the first item's direct parent.
            while (parent?.parent != null) parent = parent.parent
            val folderName = parent?.displayName
            if (folderName != null) {
                // Only non-folder entries are sent; an entry whose folder flag is null counts as a
                // file here.
                val ids = result.filter { it.folder == false }.map { it.id }
                val response = repository.executeRequest { repository.fetchAuthors(folderId, folderName, ids) }
                if (response != null && response.raw().isSuccessful) {
                    // Any failure or null body leaves the author map empty, and enrichment still
                    // runs with it.
                    authorMap = (response.body() as Map<String, ContactResponse>?) ?: mapOf()
                }
            }
        }
        // The body is parsed a second time here; a body that fails to parse records the last page
        // as not reached.
        repository.last = response.bodyOf<ContentResponse<FileDetailsResponse>>()?.last ?: false
        // Prefetch finishes before enrichment starts, because both run sequentially on IO.
        if (prefetch) withContext(Dispatchers.IO) { prefetchContent(repository, folderId, fileId) }
        withContext(Dispatchers.IO, ContactEnrichmentJob(repository, result, authorMap))
        return response.body()
    }
}

/**
 * Before a folder's first page is stored (the refresh, not the paging): the folder's stored entries go, so files
 * removed on the server leave the list (the DAO's delete-by-parent statement).
 */
private fun prefetchContent(repository: TimelineCommentObserver, senderId: String, folderId: String) =
    repository.fileDetailsDao.deleteFolderContent(folderId, senderId)
