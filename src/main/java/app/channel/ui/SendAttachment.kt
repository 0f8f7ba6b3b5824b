/*
 * An attachment action whose equality and hash code depend only on the wrapped attachment, so two
 * instances with equal attachments compare equal.
 */
package app.channel.ui

import com.quaranix.messenger.android.io.persistence.data.Attachment

class SendAttachment(val attachment: Attachment) :
    AttachmentAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendAttachment) return false

        if (attachment != other.attachment) return false

        return true
    }

    override fun hashCode(): Int {
        return attachment.hashCode()
    }

    override fun toString(): String {
        return "Send(attachment=$attachment)"
    }
}
