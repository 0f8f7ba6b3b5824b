/*
 * Loads a file's details. When the request succeeds with a body, it runs the like-count and
 * comment-count updates through the repository, looks up the sender and syncs the attachment
 * details. It then emits the result of memoryDao.ensureRemoved on the details, with sender and
 * senderName filled in. A failed request or a missing body emits nothing, and the caller's retry
 * only starts again when something throws.
 */
package app.api

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.coroutines.flow.FlowCollector

class FileDetailsFetcher2(
    private val repository: FileDetailsRepository,
    private val fileId: String,
    private val parentId: String,
    private val collector: FlowCollector<Any?>
) {
    suspend operator fun invoke() {
        val fileDetailsResponse = repository.api.getFileDetails(fileId, parentId, "*")
        if (fileDetailsResponse.isSuccessful) {
            val fileDetails =
                    ResponseUtils.bodyOrNull<FileDetailsResponse>(fileDetailsResponse)?.toFileDetails()
            if (fileDetails != null) {
                repository.executeAndTransform(FileLikesLoader(repository, fileDetails), LikeCountUpdater(fileDetails))
                repository.executeAndTransform(EventLiveQuery(fileDetails, repository), CommentCountUpdater(fileDetails, repository))

                // If bodyOrNull gives null here, sender and senderName stay null and the emit
                // still happens.
                val senderResponse = repository.api.getSenderById(fileId, "manage,createFile")
                val sender = ResponseUtils.bodyOrNull<SenderItemResponse>(senderResponse)
                val senderName = sender?.displayName
                FileDetailsRepository.syncAttachmentDetails(fileDetails, repository.realAttachmentDao)
                collector.emit(repository.memoryDao.ensureRemoved(fileDetails.copy(senderName = senderName, sender = sender)))
            }
        }
    }
}
