/*
 * Renders a text message inside the shared message layout, turning its formatted text into
 * Markdown with Markwon. A deleted message is replaced by a localized notice, worded by whether
 * the item is aligned left, and gets a leading deleted icon.
 */
package app.channel.ui

import android.content.Context
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import image.loader.ContactImageLoader
import info.Alignment
import io.noties.markwon.Markwon
import app.attachments.LinkClickHandler
import app.notification.NotificationTextFormatter
import app.db.migration.AttachmentMessageItem
import timeformat.TimeFormatter
import app.views.TextMessageView as MessageBubbleView

internal class ChannelMessageViewHolder(
    context: Context,
    onAvatarClicked: CallRequest,
    private val messageRenderer: NotificationTextFormatter,
    onLinkClicked: LinkClickHandler,
    timeRenderer: TimeFormatter,
    channelType: ChannelType,
    private val markwon: Markwon,
    imageLoader: ContactImageLoader
) : BaseMessageViewHolder(context, BookmarkClickListener(onAvatarClicked, onLinkClicked, context, imageLoader, 1) as (Context) -> android.view.View, timeRenderer, channelType) {

    override fun bind(l: AttachmentMessageItem?) {
        super.bind(l)
        // Nothing is rendered here when currentMessage is null after the base bind. The same holds
        // when the formatter returns null for the message; this method then leaves the text view
        // untouched.
        currentMessage?.let { currentMessage ->
            val ev = currentMessage.message
            messageRenderer.formatText(ev)?.let {
                with(contentView as MessageBubbleView) {
                    if (ev.deleted) {
                        messageText = markwon.toMarkdown(
                            context.getString(
                                if (l?.alignment == Alignment.LEFT) R.string.messaging_incoming_deleted_message
                                else R.string.messaging_outgoing_deleted_message
                            )
                        )
                        setDrawableStart(R.drawable.ic_message_deleted)

                    } else {
                        // Clearing the icon stops a deleted marker from an earlier bind of this
                        // holder staying on a live message.
                        setDrawableStart(0)
                        messageText = markwon.toMarkdown(it.toString())
                    }
                }
            }
        }
    }
}
