/*
 * Handles a channel chosen from the share list: it records the chosen channel, turns each shared
 * URI into a FileUpload and starts its upload in the view model's scope, then clears the shared
 * URIs. If text is pending, it saves the text as that channel's draft through an Rx subscription
 * on dbScheduler and then opens the messenger screen without waiting for the uploads. Otherwise a
 * coroutine waits for every upload and then opens the screen. The draft subscription is collected
 * in disposables.
 */
package app.sharereceiver

import android.net.Uri

import app.content.ChannelDraft
import app.content.ChannelItem
import app.content.FileUpload
import app.content.actions.IntentNavigator
import app.errors.ErrorStateViewModel
import app.home.channels.ResultCallback
import app.timeline.ChannelRepository
import app.timeline.FileUploadRepository

import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel

import androidx.fragment.app.FragmentActivity

import java.net.URI

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import io.reactivex.rxjava3.kotlin.plusAssign

import io.reactivex.rxjava3.core.Scheduler

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ShareReceiverPresenter(
    private val navigator: IntentNavigator,
    private val channelDaoWrapper: ChannelRepository,
    private val attachmentDaoWrapper: FileUploadRepository,
    private val shareReceiverViewModel: ShareReceiverViewModel,
    private val dbScheduler: Scheduler,
    private val errorHandler: ErrorStateViewModel,
    private val apiDispatcher: CoroutineContext,
    val activity: FragmentActivity
) : ResultCallback, CoroutineScope {
    /**
     * Holds the draft-saving subscription from onResult so it can be disposed along with any
     * others added here.
     */
    val disposables = CompositeDisposable()

    /**
     * Each read builds a new context with a fresh Job, so each launch from this scope gets its own
     * parent job rather than sharing one.
     */
    override val coroutineContext: CoroutineContext
        get() = apiDispatcher.plus(Job())

    init {
        // The listener is registered on the application, so it receives callbacks for every
        // activity of the app and keeps a reference to this presenter.
        activity.application.registerActivityLifecycleCallbacks(ActivityStopListener(this))
    }

    /** A channel row's click in the share list (ShareAdapter): the share goes to that channel. */
    fun shareToChannelExt(channelItem: ChannelItem) = onResult(channelItem)

    override fun onResult(channelItem: ChannelItem) {
        val shareReceiverViewModel = shareReceiverViewModel
        shareReceiverViewModel.shareToChannel.value = channelItem.title
        val sendFilesDeferred = mutableListOf<Deferred<Any?>>()
        val fileUploads = shareReceiverViewModel.sharedUris.value
        // A null URI list uploads nothing and leaves sendFilesDeferred empty, so the no-text
        // branch navigates at once.
        fileUploads?.forEach { uri: URI ->
            val uploadId = shareReceiverViewModel.uniqizer.generate()
            val fileUpload = FileUpload(
                uploadId,
                uri.toString(),
                uri.toString().substringAfterLast('/'),
                shareReceiverViewModel.contentResolver.getType(Uri.parse(uri.toString())),
                System.currentTimeMillis(),
                false
            )
            // Stored under its generated id so the upload can be found again while it runs.
            shareReceiverViewModel.uploads[uploadId] = fileUpload
            // uploads run in the view model's scope
            sendFilesDeferred.add(shareReceiverViewModel.async { shareReceiverViewModel.uploadSharedFile(fileUpload) })
        }
        // postValue empties the list asynchronously, so choosing another channel later does not
        // send the same files again.
        shareReceiverViewModel.sharedUris.postValue(emptyList())
        val draftText = shareReceiverViewModel.pendingText
        if (!draftText.isNullOrEmpty()) {
            // take(1) reads the stored draft once. A missing draft becomes ChannelDraft.EMPTY so
            // the body check below always has a value.
            channelDaoWrapper.observeChannelDraft(channelItem.title)
                .take(1).map { it.orElse(ChannelDraft.EMPTY) }
                .observeOn(dbScheduler)
                .subscribe({ channelDraft ->
                    val draft = ChannelDraft(
                        channelItem.id, channelItem.type, channelItem.displayName, channelItem.title, draftText
                    )
                    // With no existing body a new draft is added. Otherwise the stored record
                    // keeps its identity, its fields are overwritten and it is inserted again.
                    if (channelDraft.body.isEmpty()) channelDaoWrapper.addChannelDraft(draft)
                    else {
                        channelDraft.apply {
                            id = draft.id
                            type = draft.type
                            displayName = draft.displayName
                            body = draft.body
                        }
                        channelDaoWrapper.insert(channelDraft)
                    }
                    // This runs on the dbScheduler thread, after the draft is written.
                    navigator.startMessengerActivity(channelItem)
                }, errorHandler::handleError).also { disposables += it }
        } else {
            launch {
                // awaitAll throws on the first failed upload, and navigation is then skipped.
                sendFilesDeferred.awaitAll()
                navigator.startMessengerActivity(channelItem)
            }
        }
    }
}
