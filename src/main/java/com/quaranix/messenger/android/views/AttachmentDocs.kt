/*
 * Shows one attachment as a document row with its name, an extension and size line, a type icon
 * and a tap action chosen by transfer status. The view acts as its own LifecycleOwner by
 * forwarding to the host activity's lifecycle. Its main-thread coroutine scope is cancelled when
 * that lifecycle reaches ON_DESTROY. setAttachment needs fileTransferManager assigned first. On
 * each call it swaps the status mediator's source from the previous attachment's upload state to
 * the new one. The tap handler then reads the mediator's latest value to decide whether to open,
 * cancel or download.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.sync.AttachmentUploadManager
import app.sync.Downloaded
import app.sync.FileTransferStatus
import app.sync.Queued
import app.sync.Started
import app.sync.Uploaded
import app.sync.toTransferStatus
import app.persistence.dao.AttachmentDao
import app.databinding.ViewAttachmentPreviewDocBinding
import app.attachment.AttachmentTypeResolver
import app.icons.IconUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import livedata.observeOnce
import base.BaseActivity
import app.di.ResourceIds
import app.attachments.AttachmentActionFunction
import app.attachments.AttachmentOpener
import app.util3.ContextActivities.Companion.requireHostActivity
import app.views.BaseLinearLayout
import app.views.ViewUtils
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class AttachmentDocs(
    context: Context,
    val attrs: AttributeSet?
) : BaseLinearLayout(context, attrs, 0, 0, 0), CoroutineScope, LifecycleOwner {
    /**
     * SupervisorJob keeps one failed download coroutine from cancelling the scope or its other
     * children.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * This observer is registered in setAttachment, not at construction. Until a first bind,
     * nothing cancels the scope.
     */
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) coroutineScope.cancel()
    }
    /**
     * This is resolved on first use, which is a tap on a finished transfer. The cast throws if the
     * host activity is not a BaseActivity.
     */
    private val urlNavigator by lazy { (context.requireHostActivity() as BaseActivity).analytics }

    /**
     * Each of these two properties reads the same styleable array once and recycles it at once.
     * This one reads index 1 with a default of true, and the next one reads index 0 with a default
     * of 1.
     */
    private val showDescription =
        context.obtainStyledAttributes(attrs, ResourceIds.resourceIds, 0, 0)
            .let { a -> a.getBoolean(1, true).also { a.recycle() } }
    private val maxLines =
        context.obtainStyledAttributes(attrs, ResourceIds.resourceIds, 0, 0)
            .let { a -> a.getInt(0, 1).also { a.recycle() } }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * The lifecycle is looked up on every access. The host activity must implement LifecycleOwner,
     * or the cast throws.
     */
    override val lifecycle: Lifecycle get() {
        val ctx = context.run { requireHostActivity() }
        return (ctx as LifecycleOwner).lifecycle
    }

    val binding: ViewAttachmentPreviewDocBinding =
        ViewAttachmentPreviewDocBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var fileTransferManager: AttachmentUploadManager

    val fileTransferStatus = MediatorLiveData<FileTransferStatus>()
    /**
     * The observer only triggers a redraw. The tap handler reads the status value directly.
     */
    private val statusObserver = Observer<FileTransferStatus> { invalidate() }
    private var removeUploadSource: (() -> Unit)? = null

    lateinit var fileSharingManager: AttachmentOpener

    lateinit var attachmentDao: AttachmentDao

    /** The file details screen's name for [setAttachment]. */
    fun bind(attachment: Attachment) = setAttachment(attachment)

    fun setAttachment(value: Attachment) {
        with(binding) {
            fileName.ellipsize = TextUtils.TruncateAt.MIDDLE
            fileName.maxLines = maxLines
            // The previous attachment's source is detached before the new one is added, so a
            // reused view reports only the current attachment's status.
            removeUploadSource?.invoke()
            val uploadSource = fileTransferManager.observeUploadState(value)
            fileTransferStatus.addSource(uploadSource) { status ->
                fileTransferStatus.setValue(status.toTransferStatus())
            }
            removeUploadSource = { fileTransferStatus.removeSource(uploadSource) }
            // Repeating observe and addObserver with the same observer and owner on each bind does
            // not register duplicates.
            fileTransferStatus.observe(this@AttachmentDocs, statusObserver)
            this@AttachmentDocs.lifecycle.addObserver(destroyObserver)
            value.apply {
                // The display name is preferred, and the raw name is the fallback.
                fileName.text =
                    displayName ?: name
                // An extension is taken from the text after the last dot. A name with no dot or a
                // null name gives "BIN".
                val ext = name?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "bin"
                val fileInfo = ext.uppercase(Locale.US)
                // A null or zero length gives only the extension, such as "PDF". A positive length
                // gives the formatted size, a bullet and then the extension.
                val displayText = if ((length ?: 0L) > 0L)
                    String.format(
                        "%s \u2022 %s",
                        Formatter.formatFileSize(context, length ?: 0L),
                        fileInfo
                    )
                else
                    fileInfo
                fileSize.text = displayText
            }
        }

        // While the flag is false, each bind replaces the listener, so a tap acts on the most
        // recently bound attachment.
        if (!clickListenerSet) {
            binding.container.setOnClickListener { handleAttachmentStatus(this, value) }
        }
        with(binding) {
            val type = AttachmentTypeResolver.fromExtension(value.name)
            typeIcon.setImageResource(IconUtils.resourceFor(type, false))
        }
        ViewUtils.setVisible(binding.fileSize, showDescription)
    }

    var clickListenerSet = false

    companion object {
        // Reacts to a tap on the attachment depending on its current transfer status.
        @JvmStatic
        fun handleAttachmentStatus(docs: AttachmentDocs, value: Attachment) {
            // A null status, meaning nothing has been reported yet, makes a tap do nothing.
            when (docs.fileTransferStatus.getValue() ?: return) {
                // For a finished transfer, a locally stored file goes through
                // AttachmentActionFunction after one upload-state emission. Otherwise the
                // webViewLink is opened if it is non-null.
                Downloaded, Uploaded -> {
                    if (value != Attachment.EMPTY) {
                        if (value.isStoredLocally())
                            docs.fileTransferManager.observeUploadState(value)
                                .observeOnce { AttachmentActionFunction(docs.fileSharingManager, value, 0)(it) }
                        else if (value != Attachment.EMPTY) {
                            value.webViewLink?.apply {
                                docs.urlNavigator.openDeepLink(this)
                            }
                        }
                    }
                }
                is Started, Queued -> {
                    if (value != Attachment.EMPTY) {
                        docs.fileTransferManager.cancelTransfer(value)
                            .observeOnce { }
                    }
                }
                else -> {
                    // Any other status starts a download in the view's scope, so it stops when the
                    // host lifecycle is destroyed.
                    if (value != Attachment.EMPTY) {
                        docs.launch { docs.fileTransferManager.startDownload(value) }
                    }
                }
            }
        }
    }

    init {
        orientation = VERTICAL
    }
}
