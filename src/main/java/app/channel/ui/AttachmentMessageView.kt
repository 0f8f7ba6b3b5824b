/*
 * Binds an attachment message row: after the base holder binds the message, the row's image view
 * gets that message's attachment, and the holder subscribes to the attachment's upload state,
 * mapped to a transfer status, for the given lifecycle owner. One attachmentObserver is moved from
 * one LiveData to the next on each bind. attachmentLiveData keeps the current source so the next
 * bind can detach it.
 */
package app.channel.ui

import app.ui.state.ListItem
import image.loader.ContactImageLoader
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.observe.SwitchObserver
import app.db.migration.AttachmentMessageItem
import app.sync.AttachmentUploadManager
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import timeformat.TimeFormatter
import app.views.ImageAttachmentView as AttachmentView
import app.sync.toTransferStatus
import androidx.lifecycle.map

class AttachmentMessageView(
    context: Context,
    onAvatarClicked: AvatarClickListener,
    imageLoader: ContactImageLoader,
    lifecycleOwner: LifecycleOwner,
    fileTransferManager: AttachmentUploadManager,
    timeRenderer: TimeFormatter,
    channelType: ChannelType
) : BaseMessageViewHolder(context, app.wiki.ActionLambda(1, onAvatarClicked, context, imageLoader) as (Context) -> android.view.View, timeRenderer, channelType) {

    private val lifecycleOwner: LifecycleOwner = lifecycleOwner
    private val fileTransferManager: AttachmentUploadManager = fileTransferManager
    private val attachmentObserver = SwitchObserver(this, 2)
    private var attachmentLiveData: LiveData<*>? = null
    companion object{
        const val DEFAULT_ID = 0
    }

    override fun bind(item: ListItem?) {
        // The cast throws for a null item or any item that is not an AttachmentMessageItem, and
        // currentMessage is only read after bindMessage has run.
        super.bindMessage(item as AttachmentMessageItem)
        val message = currentMessage
        if (message != null) {
            val attachment = message.attachment
            (containerView as AttachmentView).attachment = attachment
            val prevAttachmentLiveData = attachmentLiveData
            if (prevAttachmentLiveData != null) {
                // Holders are reused for other rows, so the observer is taken off the previous
                // attachment's state first; otherwise both sources would keep feeding this row.
                prevAttachmentLiveData.removeObserver(attachmentObserver)
            }
            val newAttachmentLiveData = fileTransferManager.observeUploadState(attachment).map { it.toTransferStatus() }
            newAttachmentLiveData.observe(lifecycleOwner, attachmentObserver)
            attachmentLiveData = newAttachmentLiveData
        }
    }
}
