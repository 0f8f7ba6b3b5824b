package com.quaranix.messenger.android.feature.sharereceiver

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.content.AttachmentFileUpload
import app.content.AttachmentUpload
import app.content.FileUpload
import app.timeline.FileUploadRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.sync.UploadManager
import util.AndroidResourceProvider
import app.core.TrackingMarker as Uniquifier
import java.net.URI
import kotlin.coroutines.CoroutineContext

class ShareReceiverViewModel constructor(
    private val attachmentDaoWrapper: FileUploadRepository,
    private val dbDispatcher: CoroutineContext,
    private val fileUploader: UploadManager,
    val uniqizer: Uniquifier,
    private val uriHelper: AndroidResourceProvider,
    val contentResolver: ContentResolver,
) : ViewModel(), CoroutineScope {

    /**
     * This is a var so onCleared can swap in a new job, because a cancelled job refuses new
     * launches.
     */
    private var job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    /**
     * Running work is cancelled first, then a fresh job keeps the scope usable.
     */
    override fun onCleared() {
        job.cancel()
        job = SupervisorJob()
    }

    /**
     * URIs received through the share intent.
     */
    val sharedUris = MutableLiveData<List<URI>>().apply { value = emptyList() }
    var pendingText: String? = null
    /** Files are being shared (not text): the channel list then shows its section headers. */
    val shareFilesMode = sharedUris.map { it.isNotEmpty() }
    /** The channel the share goes to once one is picked (the list redraws on a change). */
    val shareToChannel = MutableLiveData<String?>()
    private val cache = mutableMapOf<Any, Uniquifier.Unique>()
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val errorMessage = MutableLiveData<String?>().apply { value = null }
    /** The shared files queued for sending, by upload id (the share presenter fills it). */
    val uploads = mutableMapOf<String, FileUpload>()

    /** Stores a shared file as a waiting upload of the picked channel (shareToChannel): the channel's next message takes it. */
    fun uploadSharedFile(fileUpload: FileUpload) = attachmentDaoWrapper.fileUploadDao
        .mapAndInsert(AttachmentFileUpload(AttachmentUpload(fileUpload.id, null, shareToChannel.value!!), fileUpload))

    fun shareUri(uri: URI) {
        // postValue allows calls from any thread; observers get the value later on the main
        // thread.
        sharedUris.postValue(listOf(uri))
    }

    fun shareUris(uris: List<URI>) {
        sharedUris.postValue(uris)
    }

    /**
     * Runs on dbDispatcher, and disposed entries stay in the cache.
     */
    fun clearIncompleteUploads() {
        launch {
            cache.values.forEach { uniqizer.dispose(it) }
        }
    }
}
