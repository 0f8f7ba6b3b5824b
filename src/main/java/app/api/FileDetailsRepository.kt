/*
 * Fetches a file's details from the server and keeps the local attachment and pending-upload
 * tables in step with the file's state. observeAttachment first gets a JWT. For each fetched
 * detail, it either syncs a finished file into the attachment table in a coroutine launched on
 * this repository, or rewrites the sender's pending upload as an attachment preview or as an
 * error. The public observeFileDetails and loadFileDetails wrap the same server fetch as Resource
 * values, as a flow and as LiveData. fetchFileDetails reads the stored row from the in-memory
 * database instead.
 */
package app.api

import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.persistence.dao.AttachmentDao2
import app.persistence.dao.PendingUploadDao
import app.widget.JwtTokenProvider
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.filedetails.FileInfo
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FileDetailsRepository(
    private val apiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: SharedPrefsStorage,
    errorHandler: ErrorStateViewModel,
    private val memoryDatabase: CoyoMemoryDatabase,
    val realAttachmentDao: AttachmentDao2,
    private val coroutineCtx: CoroutineContext,
    val featureManager: FeatureManager,
) : RequestExecutor(errorHandler), CoroutineScope {

    private val pendingUploadDao = memoryDatabase.pendingUploadDao

    /** The API its request helpers (FileDetailsFetcher2, FileLikesLoader, FetchNotificationsBlock) call. */
    val api: CoyoApiInterface get() = apiInterface

    // A new supervisor job is attached on every access
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + SupervisorJob()

    /**
     * Collecting the flow does the work, and the flow emits no values. flowOn moves the token
     * fetch, the request and the database writes onto coroutineCtx.
     */
    fun observeAttachment(senderId: String, fileId: String): Flow<Attachment?> {
        return flow<Attachment?> {
            // If the token cannot be fetched, the error is reported and the flow ends before any
            // request is made.
            val token = programmaticCall({ getJwtSuspending(featureManager) }) { t, throwable ->
                errorHandler.handleError(throwable)
                null
            } ?: return@flow
            // Failures here are dropped without being reported: the handler yields null, so
            // collect is skipped.
            programmaticCall({ observeFileDetails(senderId, "Bearer $token", fileId) }) { _, _ ->
                null
            }?.collect { details ->
                when {
                    details.isFinished() -> details.storingServerFile()
                    details.isSending() -> details.updateDb(
                        senderId = senderId,
                        pendingUploadDao = pendingUploadDao,
                        attachmentDao = realAttachmentDao
                    )
                    details.isError() -> details.updateDbError(
                        senderId = senderId,
                        pendingUploadDao = pendingUploadDao,
                        attachmentDao = realAttachmentDao
                    )
                }
            }
        }.flowOn(coroutineCtx)

    }

    /**
     * Overwrites the pending upload keyed by the sender id with an ERROR row that has no message
     * or attachments and a createdAt of now.
     */
    private fun FileDetails.updateDbError(
        senderId: String,
        pendingUploadDao: PendingUploadDao,
        attachmentDao: AttachmentDao2
    ) {
        pendingUploadDao.update(
            PendingUpload(
                uuid = senderId,
                message = null,
                createdAt = System.currentTimeMillis(),
                attachments = null,
                state = PreviewState.ERROR.name
            )
        )
    }

    /**
     * Writes the same row as updateDbError, but in state ATTACHMENT and carrying this file,
     * converted by toAttachment(), as its only attachment.
     */
    private fun FileDetails.updateDb(
        senderId: String,
        pendingUploadDao: PendingUploadDao,
        attachmentDao: AttachmentDao2
    ) {
        pendingUploadDao.update(
            PendingUpload(
                uuid = senderId,
                message = null,
                createdAt = System.currentTimeMillis(),
                attachments = listOf(this.toAttachment()),
                state = PreviewState.ATTACHMENT.name
            )
        )
    }

    /**
     * Builds a new JwtTokenProvider on each call from the API and the stored preferences.
     */
    private suspend fun getJwtSuspending(featureManager: FeatureManager): String =
        JwtTokenProvider(apiInterface, sharedPrefsStorage).getJwtToken()

    /** The file's details as the server holds them (the client's own interceptor sends the session's authorization). */
    private fun observeFileDetails(senderId: String, authorization: String, fileId: String): Flow<FileDetails> = flow {
        // Retrofit gives a null body for a failed response, so the flow then completes without
        // emitting, and loadFileDetails shows only its loading state.
        apiInterface.getFileDetails(senderId, fileId).body()?.let { emit(it.toFileDetails()) }
    }

    /** The file's details for the deep-link router (CollectRecentAction), as a Payload. */
    fun observeFileDetails(senderId: String, fileId: String): Flow<Resource<FileDetails>> =
        observeFileDetails(senderId, "", fileId).map { Payload(it) }

    /** The details screen's file as the server holds it: loading, then the details or the error; none without both ids. */
    fun loadFileDetails(file: FileInfo): LiveData<Resource<FileDetails>>? =
        if (file.id == null || file.senderId == null) null
        else observeFileDetails(file.senderId, file.id).onStart { emit(LoadingEvent()) }
            .catch { errorHandler.handleError(it); emit(NotificationError(it.localizedMessage ?: "")) }.asLiveData()

    /** The file's details as stored (the row, once there is one). */
    fun fetchFileDetails(fileId: String?): Flow<Resource<FileDetails>> =
        memoryDatabase.fileDetailsDao().getFileDetails(fileId.orEmpty()).filterNotNull().map { Payload(it) }

    /**
     * Runs the sync in its own coroutine on this repository's scope, so the observeAttachment
     * collector moves on to the next detail without waiting for the database work.
     */
    private fun FileDetails.storingServerFile() {
        launch {
            syncAttachmentDetails(this@storingServerFile, realAttachmentDao)
        }
    }

    companion object {
        // Inserts the attachment if unknown, or replaces it when its modification time changed
        suspend fun syncAttachmentDetails(
            fileDetails: FileDetails,
            attachmentDao: AttachmentDao2
        ) {
            val fileId = fileDetails.id
            // Looked up by the fetched file's id, and no stored attachment means a plain insert.
            val attachment = attachmentDao.getAttachmentByIdDirectly(fileId)
            if (attachment == null) {
                attachmentDao.insert(fileDetails.toAttachment())
                return
            }
            val serverModified = attachment.modified
            val localModified = fileDetails.modified
            // serverModified is the stored attachment's time and localModified the fetched one's.
            // Example: stored 100 and fetched 100 keep the row, while stored 100 and fetched 200,
            // or a stored null, delete the row and store the fetched version.
            if (serverModified == null || serverModified != localModified) {
                attachmentDao.delete(attachment)
                attachmentDao.replace(fileDetails.toAttachment())
            }
        }
    }
}
