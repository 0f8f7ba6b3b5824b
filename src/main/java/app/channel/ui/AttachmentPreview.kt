/*
 * Binds a message row whose content view shows an attachment, and wires per-bind observers to the
 * supplied lifecycle owner: one for preview status when the attachment has a server id, and one
 * for upload state. Each bind first tears down what the previous bind left behind (the job, the
 * preview LiveData observers, the channel and the image load) and only then creates fresh ones, so
 * a recycled holder keeps nothing from its earlier message. The holder registers itself with the
 * lifecycle at construction; ON_DESTROY cancels the job and channel, and ON_CREATE installs a new
 * job.
 */
package app.channel.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import app.db.migration.AttachmentMessageItem
import app.errors.ErrorStateViewModel
import app.image.ImageTarget
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import app.sync.PreviewStatusFlow
import timeformat.TimeFormatter
import app.ui.state.ListItem
import app.views.MediaAttachmentView as AttachmentPreviewView
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import image.loader.ContactImageLoader
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.asLiveData
import kotlin.coroutines.CoroutineContext

/**
 * View holder for messages with an attachment, tracking the preview and upload state of the attachment.
 */
class AttachmentPreview(
    context: Context,
    onAvatarClicked: CallRequest,
    gifPreviewLoader: ViewModelHolder,
    val channelId: String,
    val lifecycleOwner: LifecycleOwner,
    val imageLoader: ContactImageLoader,
    val errorHandler: ErrorStateViewModel,
    timeRenderer: TimeFormatter,
    channelType: ChannelType,
    val previewManager: CapabilityCache,
    val fileTransferManager: AttachmentUploadManager,
    val dispatcher: CoroutineContext
) : BaseMessageViewHolder(
    context,
    BookmarkClickListener(onAvatarClicked, gifPreviewLoader, context, imageLoader, 0) as (Context) -> android.view.View,
    timeRenderer,
    channelType
), LifecycleObserver, CoroutineScope {

    /**
     * The job is read on every access, so coroutines launched after a bind run under that bind's
     * job, and the job.cancel() at the next bind stops them.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings. It is replaced at
     * every bind and on ON_CREATE.
     */
    var job: CompletableJob = SupervisorJob()

    /**
     * Recreated as an unlimited channel on every bind, and cancelled both at the next bind and on
     * ON_DESTROY.
     */
    var pendingChannel: Channel<Any?>? = null
    var previewLiveData: LiveData<*>? = null
    var imageTarget: ImageTarget? = null

    /** The row view and the bind's preview status channel, as the preview observers and the image listener name them. */
    val previewView: android.view.View get() = contentView
    /**
     * This is the same object as pendingChannel, cast unchecked, so it must only be read after a
     * bind has created the channel.
     */
    @Suppress("UNCHECKED_CAST")
    val statusChannel: Channel<PreviewStatus> get() = pendingChannel as Channel<PreviewStatus>

    /**
     * A single instance is reused across binds, so removeObserver in bind can detach it from the
     * previous upload LiveData.
     */
    val attachmentObserver: LambdaObserver = LambdaObserver(this, 0)

    var attachmentLiveData: LiveData<*>? = null

    /**
     * Registering here is what lets clear and initialize run on the owner's lifecycle events.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun bind(message: ListItem?) {
        // Any other item type throws ClassCastException, so this holder must only receive
        // attachment messages.
        message as AttachmentMessageItem
        bindMessage(message)
        // If bindMessage leaves no current message, the method returns before any observer or
        // state is touched.
        val item = currentMessage ?: return
        val preview = contentView as AttachmentPreviewView
        val attachment = item.attachment
        preview.attachment = attachment

        // The old job is cancelled before it is replaced, so the previous message's coroutines
        // stop before the new ones start.
        job.cancel()
        job = SupervisorJob()

        // Detaches every observer this lifecycle owner has on the previous preview LiveData.
        previewLiveData?.removeObservers(lifecycleOwner)
        pendingChannel?.cancel()
        imageTarget?.let {
            imageLoader.glide.clear(it)
        }

        // With UNLIMITED capacity, a send never suspends.
        pendingChannel = Channel(Channel.UNLIMITED)

        val serverId = attachment.serverId
        // Without a server id, no preview status is observed, and previewLiveData keeps the
        // previous instance with its observers already removed.
        if (serverId != null) {
            val liveData = PreviewStatusFlow(previewManager, channelId, serverId)
                .flow()
                .asLiveData()
            liveData.observe(lifecycleOwner, LambdaObserver(this, 1))
            previewLiveData = liveData
        }

        // Shows PROCESSING until the observers deliver their first values.
        preview.previewStatus = PreviewStatus.PROCESSING

        // The runnable runs on the view's UI thread after the current pass.
        preview.post(MarkAsReadClickListener(0, this, attachment))

        // Detaches the shared observer first, so the old attachment's upload states stop arriving.
        attachmentLiveData?.removeObserver(attachmentObserver)
        val liveData = fileTransferManager.observeUploadState(attachment)
        liveData.observe(lifecycleOwner, attachmentObserver)
        attachmentLiveData = liveData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        job.cancel()
        pendingChannel?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {
        this.job = SupervisorJob()
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
