package app.timeline

import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import app.content.AttachmentFileUpload
import app.content.FileUpload
import app.core.TrackingMarker
import app.errors.ErrorStateViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.channel.ui.MessageWithUploads

class FileUploadRepository(
    database: CoyoDatabase,
    private val dbScheduler: Scheduler,
    val errorHandler: ErrorStateViewModel,
    uniquizer: TrackingMarker
) {

    private val attachmentDao = database.syncMarkerDao()

    init {
        // The accessor is invoked, but its DAO is not kept.
        database.attachmentDownloadDao()
    }

    val attachmentUploadDao = database.sendChannelReadDao()
    val fileUploadDao = database.channelDao()
    private val messageDao = database.channelDraftDao()
    private val messageAttachmentDao = database.channelContactDao()

    fun uploadAttachment(upload: AttachmentFileUpload) {
        // The write runs on dbScheduler; any failure goes to errorHandler and is not thrown to the
        // caller.
        Flowable.fromCallable {
            fileUploadDao.mapAndInsert(upload)
        }.onBackpressureLatest()
            .subscribeOn(dbScheduler)
            .subscribe(
                { /* No result expected. */ },
                { errorHandler.handleError(it) }
            )
    }

    fun retryUpload(upload: FileUpload) {
        Single.fromCallable { fileUploadDao.uploadFile(upload) }
            .subscribeOn(dbScheduler)
            .subscribe(
                { /* No result expected. */ },
                { errorHandler.handleError(it) }
            )
    }

    fun cancelUpload(uploadId: String) {
        Flowable.fromCallable { fileUploadDao.cancelUpload(uploadId) }
            .subscribeOn(dbScheduler)
            .subscribe(
                { /* No result expected. */ },
                { errorHandler.handleError(it) }
            )
    }

    fun observeFileUploadByAttachment(attachmentId: String): Flowable<FileUpload> {
        val emptyUpload = FileUpload.EMPTY
        return fileUploadDao
            .observeFileUploadByAttachment(attachmentId)
            .map { it.firstOrNull() ?: emptyUpload }
            .subscribeOn(dbScheduler)
    }

    /**
     * No scheduler is set here, so the calling coroutine context decides the thread.
     */
    suspend fun getUploadedFileUploads(): List<FileUpload> {
        return fileUploadDao.getUploadedFileUploads()
    }

    fun attachUploadToMessage(
        attachmentId: String,
        fileUploadId: String,
        messageWithUploads: MessageWithUploads
    ) {
        // The three updates and the combining step run on the scheduler.
        Single.zip(
            Single.fromCallable { attachmentUploadDao.updateAttachmentId(fileUploadId) },
            Single.fromCallable { messageAttachmentDao.updateAttachmentId(attachmentId) },
            Single.fromCallable { attachmentDao.updateStagedUpload(attachmentId) }
        ) { _, _, _ ->
            messageDao.updateMessage(messageWithUploads, fileUploadId)
        }
            .subscribeOn(dbScheduler)
            .subscribe(
                { /* No result expected */ },
                { errorHandler.handleError(it) }
            )
    }

    fun updateFileUploadMetadata(
        upload: FileUpload,
        length: Long?,
        filename: String,
        mimeType: String
    ): FileUpload {
        return fileUploadDao.upsert(
            upload.copy(
                filename = filename,
                contentType = mimeType,
                length = length,
            )
        ) as FileUpload
    }

    /** Points the attachment at the file's location (its web view link) once the file is known. */
    fun updateAttachmentLocation(attachmentId: String, newUrl: String) {
        attachmentDao.updateAttachmentLocation(attachmentId, newUrl)
    }

    /** Stores the upload with its file at localUri (the local copy UploadFileCopier made). */
    fun updateFileUpload(upload: FileUpload, localUri: String) {
        fileUploadDao.update(upload.copy(localUri = localUri))
    }

    fun updateUploadState(upload: FileUpload, uploadState: UploadState): FileUpload {
        // The copy with the new state is written and also returned, so callers keep the stored
        // version.
        return upload.copy(uploadState = uploadState).also {
            fileUploadDao.update(it)
        }
    }
}
