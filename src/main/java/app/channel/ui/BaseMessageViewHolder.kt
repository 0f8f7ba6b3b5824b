/*
 * Base holder for one chat message row: it wraps the BaseMessageView built by the factory and
 * fills it from an AttachmentMessageItem. A generic ListItem bind casts and goes through
 * bind(AttachmentMessageItem?) to bindMessage, the method subclasses override. A null message
 * gives a placeholder row with random content size and side. A real message sets user name
 * visibility, group edges, alignment, delivery state, highlight and contact. currentMessage keeps
 * whatever was bound last.
 */
package app.channel.ui

import android.content.Context
import android.view.View
import app.content.SyncingState
import app.core.orFalse
import app.db.migration.AttachmentMessageItem
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.util.dp
import app.views.BaseMessageView
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import info.AlternateInstance as NotDelivered
import info.Alignment
import info.DefaultInstance as Sending
import info.GroupPosition
import info.TextInfo
import org.joda.time.DateTime
import timeformat.TimeFormatter

abstract class BaseMessageViewHolder(context: Context, messageViewFactory: (Context) -> View, val timeRenderer: TimeFormatter, val channelType: ChannelType) : ContactViewHolder(messageViewFactory(context)) {
    @JvmField
    var currentMessage: AttachmentMessageItem? = null

    /** The row view, under the names the holders read it by. */
    val contentView: View get() = rowView
    val containerView: View get() = rowView

    /** Binds a message row (the holders' own form). */
    open fun bind(l: AttachmentMessageItem?) = bindMessage(l)

    /**
     * The item must be an AttachmentMessageItem or null; any other ListItem throws
     * ClassCastException.
     */
    override fun bind(item: ListItem?) = bind(item as AttachmentMessageItem?)

    open fun bindMessage(message: AttachmentMessageItem?) {
        val messageView = rowView as BaseMessageView
        if (message == null) {
            messageView.messageBubble
            // An unset max width caps the random width at 50dp.
            val maxContentWidth = if (messageView.maxContentWidth > 0) messageView.maxContentWidth else 50.dp
            // Height tops out at three times the minimum, e.g. a 40px minimum gives a 40..120px
            // range; an unset minimum uses 50dp.
            val maxContentHeight = if (messageView.minContentHeight > 0) 3 * messageView.minContentHeight else 50.dp
            messageView.content.layoutParams.apply {
                width = (messageView.minContentWidth..maxContentWidth).random()
                height = (messageView.minContentHeight..maxContentHeight).random()
            }.also { messageView.content.layoutParams = it }
            messageView.alignment = (0..1).random().let { if (it == 0) Alignment.LEFT else Alignment.RIGHT }
        }

        // Stored even when null, so it always mirrors the latest bind.
        currentMessage = message
        if (message != null) {
            // Names show in single chats and stay hidden in group chats.
            messageView.userNameVisibilityEnabled = when (channelType) {
                ChannelType.GROUP -> false
                ChannelType.SINGLE -> true
            }

            val isEndOfGroup = message.isEndOf
            messageView.endOf = isEndOfGroup
            messageView.beginningOf = message.isBeginningOf
            messageView.alignment = message.alignment
            // Only the last message of a group gets a delivery state; other rows keep whatever
            // value the recycled view already had.
            if (isEndOfGroup != GroupPosition.None) {
                with(message.message) {
                    // A delivered message shows its creation time
                    messageView.deliveryState = when (this.syncingState) {
                        SyncingState.SENDING -> Sending.INSTANCE
                        SyncingState.NOT_DELIVERED -> NotDelivered.INSTANCE
                        SyncingState.DELIVERED -> TextInfo(timeRenderer.formatTime(DateTime(created)))
                    }
                }
            }

            // selected is nullable; a null counts as not highlighted.
            messageView.setItemHighlighted(message.selected.orFalse())
            messageView.contact = message.contact
        }
    }
}
