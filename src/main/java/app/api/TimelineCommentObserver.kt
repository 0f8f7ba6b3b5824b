package app.api

import app.errors.ErrorStateViewModel
import app.persistence.dao.FileDetailsDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The documents app's repository: a folder's files come from the server page by page into the
 * in-memory file details store, which the documents screen pages and observes.
 */
class TimelineCommentObserver(
    val coyoApi: CoyoApiInterface,
    memoryDatabase: CoyoMemoryDatabase,
    errorHandler: ErrorStateViewModel,
) : RequestExecutor(errorHandler) {

    val fileDetailsDao: FileDetailsDao = memoryDatabase.fileDetailsDao()

    /** Whether the folder page loaded last was the folder's last page. */
    var last = false

    /** The stored details of one file or folder, re-emitted on every change. */
    fun getFileDetails(fileId: String): Flow<FileDetails?> = fileDetailsDao.getFileDetails(fileId)

    /** The request's response when it succeeds; a failure is reported and gives null. */
    suspend fun executeRequest(block: suspend () -> Response<*>): Response<*>? = execute(block)

    /** Fetches one file's details and hands the response to [refresh]. */
    internal suspend fun fetchAndRefresh(fetcher: FileDetailsFetcher, refresh: FileDetailsRefresh): Any? =
        executeAndTransform({ fetcher.fetch() }, refresh)

    /**
     * Loads page [depth] of the files in folder [searchTerm] of space [query] and stores them;
     * [scrollToReadMarker] first prefetches the folder's content.
     */
    suspend fun refreshFiles(query: String, searchTerm: String, depth: Int, scrollToReadMarker: Boolean): Any? {
        val loader = FolderContentLoader(this, query, searchTerm, scrollToReadMarker)
        return executeAndTransform({ fetchFiles(query, depth, searchTerm) }, { loader(it) })
    }
}
