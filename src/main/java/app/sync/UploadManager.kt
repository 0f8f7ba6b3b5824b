package app.sync

import app.logging.Logger
import app.channel.ui.MultiCaseObserver
import app.content.FileUpload
import app.feed.ImageType
import app.errors.ErrorStateViewModel
import app.feed.MediaFileFactory
import app.persistence.dao.ContactDao2
import app.timeline.FileUploadRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

/**
 * Keeps one upload job per uploadId and publishes the current job map through live data.
 */
class UploadManager(
    private val dispatcher: CoroutineContext,
    private val dbScheduler: Scheduler,
    val uploadsInteractor: MediaFileFactory,
    val attachmentDao: FileUploadRepository,
    val errorHandler: ErrorStateViewModel,
    val mimeTypeGuesser: MimeTypeResolver,
    val storageHandler: UploadFileStore,
    val contactDao: ContactDao2,
) : CoroutineScope {

    private var channel: SendChannel<Any>? = null

    private var pendingDisposable: Disposable? = null

    private var supervisorJob : CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + supervisorJob

    /**
     * Synchronized because cancel and observe read it outside the lock held by performUpload.
     */
    val uploadJobs = Collections.synchronizedMap(LinkedHashMap<String, UploadJob>())

    val uploadsLiveData: MutableLiveData<Map<String, UploadJob>> = MutableLiveData()

    init {
        uploadsLiveData.value = uploadJobs
        // An observer is attached forever so the live data stays active without any UI observer.
        uploadsLiveData.observeForever(MultiCaseObserver(5))
    }

    /**
     * Falls back to guessing the MIME type from the local path when the upload has no usable content type.
     */
    fun resolveContentType(fileUpload: FileUpload): String {
        val contentType = fileUpload.contentType
        // A generic octet-stream type counts as unknown, the same as null or blank.
        return if (contentType == null || contentType.isBlank()
            || contentType == "application/octet-stream") mimeTypeGuesser.mimeTypeForPath(fileUpload.localUri)
        else contentType
    }

    /** cancelUpload in the form RemoveItemJob calls it. */
    fun cancel(upload: FileUpload) = cancelUpload(upload)

    internal fun cancelUpload(upload: FileUpload) {
        val uploadJob = uploadJobs[upload.uploadId]
        if (uploadJob != null) {
            // With a handle, cancellation goes through its flag instead of cancelling the
            // deferred.
            if (uploadJob.handle != null) {
                uploadJob.handle!!.started.set(true)
            } else {
                uploadJob.deferred.cancel()
            }
        }
    }

    /**
     * Starts the upload queue once (SessionLifecycleTracker calls it on every resumed activity): each stored upload
     * that turns WAITING (new, or put back by a retry) goes through the channel to UploadFileCopier, one at a time.
     */
    fun connectToUploadDao() {
        if (channel != null) return
        val uploads = actor<FileUpload>(capacity = Channel.UNLIMITED) { drainChannel(this@UploadManager) }
        @Suppress("UNCHECKED_CAST")
        channel = uploads as SendChannel<Any>
        var queued = emptySet<String>()
        pendingDisposable = attachmentDao.fileUploadDao.observeFileUploadsByState(UploadState.WAITING.name)
            .subscribe({ waiting ->
                waiting.filter { it.uploadId !in queued }.forEach { uploads.trySend(it) }
                queued = waiting.map { it.uploadId }.toSet()
            }, errorHandler::handleError)
    }

    /** The device's network state when read (a fresh reading per stored-upload change; no other connection state reaches here). */
    val isConnectedToServer: LiveData<Boolean>
        get() = MutableLiveData(storageHandler.application.isNetworkAvailable)

    /** The profile image upload ImageUploadFactory's callback runs: one tracked job per upload id, for the user or channel [userId]. */
    suspend fun uploadImage(imageType: ImageType?, fileUpload: FileUpload?, userId: String?) =
        AttachmentUploadStarter(this, imageType!!, fileUpload!!, userId!!).start()

    internal fun observeUpload(uploadId: String): LiveData<Float>? {
        val uploadJob = uploadJobs[uploadId]
        if (uploadJob != null) {
            return uploadJob.handle?.progress
        }
        return null
    }

    fun clear() {
        channel?.close()
        channel = null
        pendingDisposable?.dispose()
        pendingDisposable = null
        // A fresh SupervisorJob replaces the cancelled one so later uploads can still launch in
        // this scope.
        supervisorJob.cancel()
        supervisorJob = SupervisorJob()
        // Clearing the map lets the same uploadIds be uploaded again after a clear.
        uploadJobs.clear()
        uploadsLiveData.postValue(emptyMap())
    }

    /**
     * Sends the file body to the server and persists the server-returned UID on success.
     */
    suspend fun uploadFile(requestBody: FileRequestBody, uploadName: String, fileUpload: FileUpload) {
        attachmentDao.updateUploadState(fileUpload, UploadState.UPLOADING)
        val response = uploadsInteractor.uploadFile(requestBody, uploadName)
        Logger.info(response.raw().toString())
        // A successful response with an empty body leaves the state at UPLOADING.
        if (response.isSuccessful) {
            val uploadResponse = response.body() as UploadResponse?
            uploadResponse?.let { 
                attachmentDao.fileUploadDao.update(
                    fileUpload.copy(
                        serverUid = it.uid,
                        uploaded = System.currentTimeMillis(),
                        uploadState = UploadState.UPLOADED
                    )
                )
            }
        } else {
            attachmentDao.updateUploadState(fileUpload, UploadState.ERROR)
            // The state is set to ERROR before throwing so the stored record reflects the failure.
            throw UnsuccessfulRequestException
        }
    }

}
