package app.api

import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.CoroutineScope

/** Stores freshly fetched file details, so the documents screen's details stream shows them. */
class UpdateStatusContinuation(
    private val observer: TimelineCommentObserver,
    private val fileDetails: FileDetails,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = observer.fileDetailsDao.upsert(fileDetails)
}
