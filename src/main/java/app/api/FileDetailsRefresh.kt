package app.api

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDetailsRefresh(
    private val observer: TimelineCommentObserver,
    private val path: String,
    private val query: String,
    private val flag: Boolean,
) : suspend (Response<*>) -> Any? {

    /**
     * Both exits return the response's b field unchanged, so callers get the same value whether or
     * not details were parsed.
     */
    override suspend fun invoke(state: Response<*>): Any? {
        // 1) Convert response -> FileDetails?
        val fileDetails = (ResponseUtils.bodyOrNull(state) as FileDetailsResponse?)
            ?.toFileDetails()

        // 2) If null -> early exit
        if (fileDetails == null) return state.body()

        // 3) Hand the details to the observer on the IO dispatcher
        withContext(
            Dispatchers.IO,
            UpdateStatusContinuation(
                observer = observer,
                fileDetails = fileDetails
            )
        )

        // 4) Refresh, then return the response body
        observer.refreshFiles(
            query = path,
            searchTerm = query,
            depth = 0,
            scrollToReadMarker = flag
        )
        return state.body()
    }
}
