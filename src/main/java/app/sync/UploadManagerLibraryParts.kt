package app.sync

import app.content.FileUpload
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

// Moved verbatim out of UploadManager.kt: a later version's upload code (customFileName, InputSupplier, a
// three-argument FileRequestBody exist nowhere); no app file calls it.
abstract class UploadManagerLibraryParts {

    fun performUpload(fileUpload: FileUpload) {
        // The check and the insert happen under one lock, so two calls with the same uploadId
        // start only one job.
        synchronized(this) {
            if (uploadJobs.containsKey(fileUpload.uploadId)) {
                return
            }
            // Started lazily so the job is in the map before its body can run.
            val job = async(start = CoroutineStart.LAZY) {
                val inputStream = storageHandler.getUploadFileStream(fileUpload)
                try {
                    val fileName = fileUpload.customFileName ?: fileUpload.uploadId
                    val requestBody = FileRequestBody(
                        resolveContentType(fileUpload), InputSupplier { inputStream }, fileUpload.size
                    )
                    uploadFile(requestBody, fileName, fileUpload)
                } finally {
                    // The stream is closed whether the upload succeeds, fails or is cancelled;
                    // close errors are ignored.
                    runCatching { inputStream.close() }
                }
            }
            val uploadJob = UploadJob(fileUpload, job)
            uploadJobs[fileUpload.uploadId] = uploadJob
            uploadsLiveData.postValue(uploadJobs)
            // Starting after postValue means observers can see the job before any upload state
            // changes.
            job.start()
        }
    }
}
