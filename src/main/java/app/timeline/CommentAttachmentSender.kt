package app.timeline

import com.quaranix.messenger.android.io.persistence.data.Comment
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.content.Sender

/**
 * Groups a comment with its sender, which may be null, and its file uploads.
 */
data class CommentAttachmentSender(
    val comment: Comment,
    val sender: Sender?,
    val attachments: List<Attachment>
)
