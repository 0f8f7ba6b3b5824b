/*
 * Builds a FileUpload for an Android Uri with a fresh id, the last path segment as filename (for
 * example ".../docs/a.pdf" gives "a.pdf") and no content type. It then appends the upload to the
 * view model's list and passes it to retryUpload.
 */
package app.home

import android.net.Uri
import app.content.FileUpload

class UriAttachmentCoroutine(
    val viewModel: AttachmentViewModelBase,
    val uri: Uri,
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
        // The list is changed in place and then reposted; postValue is used because run executes
        // on the coroutine dispatcher. A null list skips the add but null is still posted.
        value?.add(attachment)
        viewModel.attachmentsLiveData.postValue(value)

        // enqueue upload in database
        viewModel.attachmentDaoWrapper.retryUpload(attachment)
    }
}
