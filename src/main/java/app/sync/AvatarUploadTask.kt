/*
 * Runs one avatar or cover upload inside retry and reports failures to the error handler. Whatever
 * the outcome, it then drops the upload entry and republishes the remaining uploads.
 */
package app.sync

import app.content.FileUpload
import app.feed.ImageType
import kotlin.coroutines.cancellation.CancellationException

class AvatarUploadTask(
    private val uploadManager: UploadManager,
    private val uploadType: ImageType,
    private val upload: FileUpload,
    private val channelId: String?
) {

    suspend fun run() {
        try {
            retry {
                AvatarUploadJob(
                    uploadManager,
                    uploadType,
                    upload,
                    channelId
                ).upload()
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as an error.
            throw exception
        } catch (exception: Throwable) {
            uploadManager.errorHandler.handleError(exception)
        } finally {
            // Runs after success, failure or cancellation, so a finished upload is removed from
            // the list in every case.
            uploadManager.uploadJobs.remove(upload.uploadId)
            uploadManager.uploadsLiveData.postValue(uploadManager.uploadJobs)
        }
    }

}
