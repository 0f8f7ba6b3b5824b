package app.news

import app.content.Sender
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.ui.state.ListItem
import com.quaranix.messenger.android.io.persistence.data.Comment

/**
 * A ListItem describing a comment together with its sender, mentions and attachments.
 */
data class CommentListItem(
    val comment: Comment,
    val sender: Sender,
    val mentions: List<Any>,
    val attachments: List<Attachment>,
) : ListItem() {

    /**
     * The list identity is the comment id, so two items for one comment count as the same entry.
     */
    override fun getId() = comment.id
}
