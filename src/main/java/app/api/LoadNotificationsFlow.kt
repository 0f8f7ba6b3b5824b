/*
 * Emits a loading event, then runs a FileUploader upload under retry and passes it the same
 * collector; if that still fails, the error goes to the repository's handler and a
 * NotificationError is emitted.
 */
package app.api

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.sync.retry

class LoadNotificationsFlow(private val repository: FileDetailsRepository,
                            private val postId: String) {

    suspend operator fun invoke(flowCollector: FlowCollector<Resource<Nothing?>>) {
        flowCollector.emit(LoadingEvent())

        try {
            retry {
                FileUploader(
                        repository,
                        postId,
                        flowCollector
                ).upload()
            }
        } catch (e: Exception) {
            // Cancellation ends the call without reporting or emitting.
            if (e is CancellationException) return
            repository.errorHandler.handleError(e)
            flowCollector.emit(NotificationError(e.localizedMessage ?: ""))
        }
    }

}
