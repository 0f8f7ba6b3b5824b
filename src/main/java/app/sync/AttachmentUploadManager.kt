package app.sync

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.timeline.FileUploadRepository
import com.quaranix.messenger.android.io.network.FileTransferWorker
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.content.FileUpload
import com.quaranix.messenger.android.io.model.UploadState
import java.io.File

class AttachmentUploadManager(
    val fileUploader: UploadManager,
    private val attachmentDaoWrapper: FileUploadRepository,
    private val app: Context,
    private val mimeTypeGuesser: MimeTypeResolver
) {

    val workManager = WorkManager.getInstance(app)

    fun startDownload(attachment: Attachment): LiveData<WorkInfo.State?> {
        val request = OneTimeWorkRequestBuilder<FileTransferWorker>()
            .setConstraints(Constraints(NetworkType.CONNECTED))
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(workDataOf(
                "key_id" to attachment.id,
                "key_file_id" to attachment.fileId,
                "key_file_server_id" to attachment.serverId,
                "key_file_name" to attachment.name,
                "key_file_download_url" to attachment.downloadUrl,
                "key_file_mime_type" to attachment.originalMimeType,
                "key_file_storage" to attachment.storage?.name
            ))
            .addTag(attachment.id)
            .build()
        // KEEP makes a second enqueue for the same attachment id a no-op while earlier work with
        // that name is still pending or running.
        workManager.enqueueUniqueWork(attachment.id, ExistingWorkPolicy.KEEP, request)
        // The returned state follows the attachment's unique work, so after a KEEP no-op it tracks
        // the work that is already scheduled.
        return workManager.getWorkInfosForUniqueWorkLiveData(attachment.id).map { it?.firstOrNull()?.state }
    }

    fun observeUploadState(attachment: Attachment): MutableLiveData<FileUploadState> {
        // The EMPTY placeholder gets a fixed NOT_EXISTED value and never observes storage or work
        // state.
        if (attachment == Attachment.EMPTY) {
            return MutableLiveData<FileUploadState>().apply { value = FileUploadState.NOT_EXISTED }
        }
        if (attachment.localUri.isNullOrBlank() && attachment.webViewLink.isNullOrBlank()) {
            // the result of this check is not used
        }
        // A known webViewLink always wins as UPLOADED; INITIATED while disconnected reads as
        // FAILED, and FAILED while connected reads as IN_PROGRESS.
        val mappedUploadState = observeAttachment(attachment).switchMap { attachmentData ->
            // The stored upload's status is the attachment's upload state; none stored: a server file, to download (NOT_EXISTED).
            val uploadState = when (attachmentData.uploadState) {
                UploadState.UPLOADING -> FileUploadState.IN_PROGRESS
                UploadState.UPLOADED -> FileUploadState.UPLOADED
                UploadState.ERROR -> FileUploadState.FAILED
                else -> if (attachmentData == FileUpload.EMPTY) FileUploadState.NOT_EXISTED else FileUploadState.INITIATED
            }
            fileUploader.isConnectedToServer.map { isConnected ->
                when {
                    attachment.webViewLink != null -> FileUploadState.UPLOADED
                    uploadState == FileUploadState.INITIATED -> when {
                        isConnected != true -> FileUploadState.FAILED
                        else -> null
                    }
                    uploadState == FileUploadState.FAILED -> when {
                        isConnected == true -> FileUploadState.IN_PROGRESS
                        else -> null
                    }
                    else -> uploadState
                }
            }
        }.map { it ?: FileUploadState.INITIATED }
        // Emits null once there is no local file or the upload has a link, so it stops overriding
        // the mapped state.
        val localFileState = observeAttachment(attachment).switchMap { attachmentData ->
            fileUploader.isConnectedToServer.map { isConnected ->
                when {
                    attachmentData.localUri.isNullOrBlank() || attachment.webViewLink != null -> null
                    isConnected == true -> FileUploadState.IN_PROGRESS
                    else -> FileUploadState.INITIATED
                }
            }
        }
        // Whichever source fires last sets the value; a FAILED work entry overrides the mapped
        // state until another source emits.
        val updatedData = MediatorLiveData<FileUploadState>().apply {
            addSource(mappedUploadState) { value = mappedUploadState.value }
            addSource(workManager.getWorkInfosForUniqueWorkLiveData(attachment.id)) { workInfoList ->
                if (workInfoList?.firstOrNull()?.state == WorkInfo.State.FAILED) {
                    value = FileUploadState.FAILED
                }
                // the download (startDownload's work): running, then its file is on the device (UPLOADED, DownloadSucceeded)
                when (workInfoList?.firstOrNull()?.state) {
                    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> value = FileUploadState.IN_PROGRESS
                    WorkInfo.State.SUCCEEDED -> value = FileUploadState.UPLOADED
                    else -> Unit
                }
            }
            addSource(localFileState) { state ->
                if (state != null) {
                    value = state
                }
            }
        }
        return updatedData
    }

    /**
     * The attachment's transfer as its unique work reports it: each work entry's state in turn (none: IDLE),
     * as the message options and the attachment views read it.
     */
    fun observeTransfer(attachment: Attachment): LiveData<FileTransferStatus> =
        MediatorLiveData<FileTransferStatus>().apply {
            addSource(workManager.getWorkInfosForUniqueWorkLiveData(attachment.id)) { infos ->
                if (infos.isNullOrEmpty()) postValue(TransferState.IDLE)
                infos?.forEach { info ->
                    postValue(when (TransferStateMappings.SWITCH_MAP[info.state.ordinal]) {
                        1 -> TransferPending
                        2 -> TransferRunning()
                        3, 5 -> TransferState.FINISHED
                        4 -> TransferFailed
                        else -> TransferState.IDLE
                    })
                }
            }
        }

    /** The same status stream under the name the channel screen reads. */
    fun statusOf(attachment: Attachment): LiveData<FileTransferStatus> = observeTransfer(attachment)
    /** The voice row's transfer: starts fetching the attachment and follows its status. */
    fun upload(attachment: Attachment): LiveData<FileTransferStatus> {
        startDownload(attachment)
        return observeTransfer(attachment)
    }

    fun track(attachment: Attachment): LiveData<FileTransferStatus> = observeTransfer(attachment)

    /** Cancels the attachment's transfer (its work is enqueued under the attachment id); the cancel's state. */
    fun cancelTransfer(attachment: Attachment): LiveData<Operation.State> =
        workManager.cancelUniqueWork(attachment.id).state

    /** Downloads the attachment's file (a message's Download option, ChannelActivity.shareAttachment): the download's state. */
    fun share(attachment: Attachment): LiveData<WorkInfo.State?> = startDownload(attachment)

    /** Cancels all enqueued work (a forced app update drops every pending transfer). */
    fun clearAllWork() {
        workManager.cancelAllWork()
    }

    /**
     * Example: name "photo.jpg" with serverId "42" gives "photo-42.jpg"; a name without a dot
     * gives "name-42.".
     */
    fun getFilePath(attachment: Attachment): String {
        var fileName = attachment.name?.let {
            it.substringBeforeLast(".", "") + "-" + attachment.serverId + "." + it.substringAfterLast(".", "")
        } ?: attachment.serverId
        // Keeps the last 30 characters, so the extension survives and the start of the name is
        // cut.
        if (fileName != null && fileName.length > 30) {
            fileName = fileName.substring(fileName.length - 30, fileName.length)
        }
        val directory = "${app.cacheDir.path}${File.separator}attachments"
        // A name with no dot yields an empty extension, not "bin", so the mime-type branch runs
        // for it too.
        val extension = fileName?.substringAfterLast('.', "") ?: "bin"
        return if (extension != "bin") {
            "$directory${File.separator}$fileName"
        } else {
            "$directory${File.separator}$fileName." +
                    mimeTypeGuesser.extensionForMimeType(attachment.originalMimeType)
        }
    }

    /**
     * The attachment's stored upload (an empty query result maps to FileUpload.EMPTY in the repository).
     */
    private fun observeAttachment(attachment: Attachment): LiveData<FileUpload> =
        attachmentDaoWrapper.observeFileUploadByAttachment(attachment.id)
            .toLiveData()
}
