/*
 * Starts the upload for a request unless its upload id is already in the uploader's uploadJobs, in
 * which case an already-completed deferred is returned. Otherwise it creates a lazy async task in
 * the uploader's scope, records it under the id and publishes the map, all under a lock on the
 * uploader. Only then does it start the task, so the caller awaits whichever deferred came back.
 */
package app.sync

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import app.content.FileUpload
import app.feed.ImageType

class AttachmentUploadStarter(val uploader: UploadManager, val uploadTask: ImageType, val uploadRequest: FileUpload, val channelId: String) {

    suspend fun start() = synchronized(uploader) {
        if (uploader.uploadJobs.contains(uploadRequest.uploadId)) {
            CompletableDeferred(Unit)
        } else {
            uploader.async(start = CoroutineStart.LAZY) {
                AvatarUploadTask(uploader, uploadTask, uploadRequest, channelId).run()
            }.also { uploadJob ->
                uploader.uploadJobs[uploadRequest.uploadId] = UploadJob(uploadRequest, uploadJob)
                uploader.uploadsLiveData.postValue(uploader.uploadJobs)
                uploadJob.start()
            }
        }
    }.await()
}
