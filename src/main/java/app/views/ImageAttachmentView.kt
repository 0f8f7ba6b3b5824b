/*
 * Shows a file attachment in a message. Setting attachment picks an icon from the extension of the
 * file name and passes the attachment to the info view. Setting fileTransferStatus passes the
 * status to that same info view.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import app.attachment.AttachmentTypeResolver
import app.content.Contact
import app.databinding.MessagingAttachmentMessageViewBinding
import app.icons.IconUtils
import app.sync.FileTransferStatus
import com.quaranix.messenger.android.io.persistence.data.Attachment
import image.loader.ContactImageLoader

class ImageAttachmentView(context: Context, attrs: AttributeSet? = null, onAvatarClickedListener: (Contact) -> Unit,
                          onLinkClickedListener: (CharSequence) -> Unit,
                          imageLoader: ContactImageLoader
) : AttachmentMessageView(context, attrs, onAvatarClickedListener, onLinkClickedListener, imageLoader), FileTransferView {

    /**
     * Not assigned in this class; it must be set before either property below is assigned, or the
     * setters throw.
     */
    lateinit var binding: MessagingAttachmentMessageViewBinding

    var attachment: Attachment? = null
        set(value) {
            // value!! means assigning null throws a NullPointerException; fileTransferStatus does
            // the same.
            binding.attachmentImage.setImageResource(IconUtils.resourceFor(AttachmentTypeResolver.fromExtension(value!!.name), false))
            with(binding.attachmentInfo) {
                // Inside with, attachment resolves to the info view's property, not this one; this
                // class's backing field is written on the next line.
                attachment = value
            }
            field = value
        }

    override var fileTransferStatus: FileTransferStatus? = null
        set(value) {
            with(binding.attachmentInfo) {
                fileTransferStatus = value!!
            }
            field = value
        }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
