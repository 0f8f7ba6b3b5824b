package app.observe

import kotlinx.coroutines.async
import app.content.FileUpload
import app.feed.ImageType
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import app.sync.UploadManager

class CallbackAdapter(
    val owner: Any?,  // The object that owns the callback
    val first: Any?,
    val second: Any?,
    val third: Any?
) :
    SingleOnSubscribe<Any> {

    /**
     * Blocks the calling thread, polling every 100 ms until the upload job finishes; the job's
     * failure, if any, is passed to the emitter as an error.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val uploadManager = owner as UploadManager
        val fileUpload = first as FileUpload?
        val fileName = second as String?
        val imageType = third as ImageType?
        try {
            val job = uploadManager.async {
                uploadManager.uploadImage(imageType, fileUpload, fileName)
            }

            // Wait for the async job to complete.
            while (!job.isCompleted) {
                Thread.sleep(100)
            }
            val failure = job.getCompletionExceptionOrNull()
            if (failure != null) emitter.onError(failure) else emitter.onSuccess(Unit)
        } catch (e: Exception) {
            emitter.onError(e)

        }
    }
}
