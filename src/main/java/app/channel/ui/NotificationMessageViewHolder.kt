/*
 * Shows a notification list row as formatted text in a NotificationTextView.
 */
package app.channel.ui

import android.content.Context
import app.db.migration.NotificationMessageItem
import app.notification.NotificationTextFormatter
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.views.NotificationTextView

class NotificationMessageViewHolder(
    context: Context,
    val messageRenderer: NotificationTextFormatter
) : ContactViewHolder(NotificationTextView(context)) {

    override fun bind(item: ListItem?) {
        // A null item still calls setText with empty text, so a recycled row never keeps its
        // previous text.
        val message = item as NotificationMessageItem?
        (rowView as NotificationTextView)
            .setText(message?.let { messageRenderer.formatText(it.message) }.orEmpty())
    }
}
