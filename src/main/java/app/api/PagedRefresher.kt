/*
 * Fetches one page for a key by passing FetchFilesContinuation and LoadParticipantsContinuation to
 * the inherited executeAndTransform. Only the second of these receives forceRefresh. The error
 * handler is handed to RequestExecutor, and cacheDao comes from the database's pendingUploadDao.
 */
package app.api

import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase

class PagedRefresher(
    private val apiInterface: CoyoApiInterface,
    database: CoyoMemoryDatabase,
    errorHandler: ErrorStateViewModel
): RequestExecutor(errorHandler) {
    private val cacheDao =
        database.pendingUploadDao()

    private var exhausted = false

    suspend fun fetchPage(key: String, ownUserKey: String, page: Int, forceRefresh: Boolean) {
        if (exhausted && !forceRefresh) return
        executeAndTransform(
            FetchFilesContinuation(this, key, page, ownUserKey),
            LoadParticipantsContinuation(this, key, ownUserKey, forceRefresh))
    }
}
