/*
 * Same steps as UriAttachmentCoroutine, but for a java.net.URI: it creates a FileUpload named
 * after the text after the last '/', adds it to attachmentsLiveData and queues it through the
 * repository.
 */
package app.home

import app.content.FileUpload
import java.net.URI

class UriUploadCoroutine(
    val viewModel: AttachmentViewModelBase,
    val uri: URI,
    val shouldSendOriginal: Boolean
) {
    fun run() {
        val attachment = FileUpload(
            uploadId = viewModel.uniqizer.generate(),
            localUri = uri.toString(),
            filename = uri.toString().substringAfterLast('/'),
            contentType = null,
            created = System.currentTimeMillis(),
            sendAsOriginal = shouldSendOriginal
        )

        // record upload in view data mirror
        val value = viewModel.attachmentsLiveData.value
        // postValue lets this run off the main thread; observers receive the same mutated list
        // object.
        value?.add(attachment)
        viewModel.attachmentsLiveData.postValue(value)

        // enqueue upload in database
        viewModel.attachmentDaoWrapper.retryUpload(attachment)
    }
}
