/*
 * Holds the pending attachment list for a screen, checks file size before an upload starts, and
 * turns finished uploads into send-request attachments. Both enqueue methods reject oversized
 * files by setting sizeErrorEvent; otherwise they launch a worker on this scope that appends a
 * FileUpload to attachmentsLiveData and hands it to the repository. toAttachmentRequests later
 * matches that list against rows read from the database. All coroutines run on dbDispatcher under
 * a SupervisorJob that resetScope replaces.
 */
package app.home

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import app.api.TranslationsRepository
import app.content.FileUpload
import app.timeline.FileUploadRepository
import app.content.actions.BaseViewModel
import common.FormattedText
import app.sync.UploadManager
import app.core.TrackingMarker
import app.core.FileHelper
import app.core.createDialogData
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reusable base for attachments
 */
abstract class AttachmentViewModelBase(
    val uniqizer: TrackingMarker,
    @JvmField
    val fileUploader: UploadManager,
    val attachmentDaoWrapper: FileUploadRepository,
    private val dbDispatcher: CoroutineContext,
    private val translationsRepository: TranslationsRepository,
    private val fileHelper: FileHelper
) : BaseViewModel(translationsRepository), CoroutineScope {

    // make a new job, to be able to cancel scoped jobs
    private var job: CompletableJob = SupervisorJob()


    /**
     * Cancelling the old job stops every coroutine launched from this scope, and a fresh
     * SupervisorJob is needed because launching under a cancelled job would start coroutines
     * already cancelled.
     */
    override fun resetScope() {
        job.cancel()
        job = SupervisorJob()
    }

    /**
     * The getter is evaluated on each launch, so launches after resetScope pick up the new job;
     * with a SupervisorJob, one failing upload coroutine does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    @JvmField
    val attachmentsLiveData: MutableLiveData<ArrayList<FileUpload>> = MutableLiveData(ArrayList())

    /**
     * Emits a new read-only copy on each change, so observers never hold the same ArrayList that
     * the upload workers append to.
     */
    val attachmentsMirror = attachmentsLiveData.map { attachments ->
        return@map attachments.toList()
    }

    val sizeErrorEvent = MutableLiveData<Boolean>()

    /**
     * The size check runs on the calling thread before any coroutine starts, and
     * sizeErrorEvent.value is set directly, so this must be called on the main thread.
     */
    fun enqueueUploadFromUri(uri: URI, shouldSendOriginal: Boolean) {
        val fileUri = Uri.parse(uri.toString())
        val fileSize = fileHelper.getSize(fileUri)
        if (fileSize > MAX_FILE_SIZE) {
            sizeErrorEvent.value = true
            return
        }

        launch {
            UriUploadCoroutine(this@AttachmentViewModelBase, uri, shouldSendOriginal).run()
        }
    }

    /**
     * Same flow as enqueueUploadFromUri, but takes an Android Uri as is and runs
     * UriAttachmentCoroutine.
     */
    fun uploadFromUri(shouldSendOriginal: Boolean, uri: Uri) {
        val fileSize = fileHelper.getSize(uri)
        if (fileSize > MAX_FILE_SIZE) {
            sizeErrorEvent.value = true

            return
        }

        launch {
            UriAttachmentCoroutine(this@AttachmentViewModelBase, uri,    shouldSendOriginal).run()
        }
    }

    /**
     * Keeps only local items that have a database row with the same uploadId and uses the last
     * such row, then drops rows still missing serverUid, filename or contentType; for example, an
     * item whose row has no serverUid yet is left out. A null or empty local list gives an empty
     * result.
     */
    fun toAttachmentRequests(attachmentsFromDatabase: List<FileUpload>): List<SendMessageRequest.Attachment> {
        val uploadItems = attachmentsLiveData.value

        if (uploadItems.isNullOrEmpty()) {
            return listOf()
        }

        return uploadItems.filter { item -> attachmentsFromDatabase.any { rowItem -> rowItem.uploadId == item.uploadId } }
            .map { item -> attachmentsFromDatabase.lastOrNull { it.uploadId == item.uploadId } }
            .filterNotNull()
            .filter { it.serverUid != null && it.filename != null && it.contentType != null }
            .map {
                SendMessageRequest.Attachment(
                    it.serverUid!!,
                    it.contentType!!,
                    it.filename!!
                )
            }
    }

    fun uploadAttachment(item: FileUpload) {
        launch {
            RemoveItemJob(this@AttachmentViewModelBase, item).run()
        }
    }

    companion object {
        /**
         * 1024 × 1024 × 1024 = 1,073,741,824 bytes, which still fits in an Int.
         */
        private const val MAX_FILE_SIZE = 1 * (1024 * 1024 * 1024) // 1 GB in bytes

        /**
         * Builds the dialog shown after sizeErrorEvent fires, with its texts translated through
         * the view model's repository.
         */
        fun createSizeErrorDialog(viewModel: AttachmentViewModelBase) = createDialogData(
            title = FormattedText(stringRes = R.string.file_upload_size_error_title),
            description = FormattedText(stringRes = R.string.file_upload_size_error_description),
            confirmCaption = FormattedText(stringRes = R.string.shared_ok),
            dismissCaption = FormattedText(stringRes = 0),
            translationRepository = viewModel.translationsRepository
        )
    }
}
