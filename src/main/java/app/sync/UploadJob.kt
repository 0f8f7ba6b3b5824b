/*
 * Pairs a file upload with a deferred result and a mutable progress body handle that may be null.
 */
package app.sync

import app.content.FileUpload
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

data class UploadJob(
    val fileUpload: FileUpload,
    val deferred: Deferred<Unit>
) {

    var handle: ProgressRequestBody? = null

    companion object {
        /**
         * The deferred of EMPTY is already completed, so awaiting it returns at once.
         */
        val EMPTY = UploadJob(FileUpload.EMPTY, CompletableDeferred(Unit))
    }
}
