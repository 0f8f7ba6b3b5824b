/*
 * Builds the one-line preview of a message: a fixed string for deleted messages, a sender prefix
 * with an inline paperclip icon for attachments, or the NotificationTextFormatter text otherwise.
 * Notification messages are shown without the prefix.
 */
package app.notification

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.content.Contact
import app.content.Message
import app.core.UserColorHelper
import app.util.dp
import app.util.dp as toPx
import com.quaranix.geiger.engage.android.R

class MessagePreviewRenderer(
    private val baseRenderer: NotificationTextFormatter,
    private val application: Context,
    private val contactUtils: UserColorHelper
) {

    fun buildPreview(message: Message, contact: Contact?): CharSequence? {
        // Deletion wins over every other case; only whether the sender is the current user picks
        // the outgoing or incoming wording.
        if (message.deleted) {
            return application.getString(
                if (contactUtils.isCurrentUser(message.contact)) {
                    R.string.messaging_outgoing_deleted_message
                } else {
                    R.string.messaging_incoming_deleted_message
                }
            )
        }

        // Own messages get the "you" string plus a colon; others get the first name plus a colon,
        // or nothing when the contact or name is missing or the name is blank.
        val prefix = if (contactUtils.isCurrentUser(message.contact)) {
            application.getString(R.string.shared_you) + application.getString(R.string.colon_with_space)
        } else {
            contact?.firstName?.let { firstName ->
                if (firstName.isBlank()) "" else firstName + application.getString(R.string.colon_with_space)
            } ?: ""
        }

        return if (message.hasAttachments == true) {
            val tag = ":paperclip:"
            val paperclipIcon = ContextCompat.getDrawable(application, R.drawable.ic_attachment_color_primary)
            val attachmentTexts = (message.message?.takeUnless(String::isBlank) ?: application.getString(R.string.shared_attachment))
            val string = prefix + "$tag "+ attachmentTexts
            val spannable = SpannableStringBuilder(string)
            // The tag follows the prefix, so tagStart is the prefix length; with a six-character
            // prefix, the 11-character tag spans 6 to 17, which the image span covers.
            val tagStart = string.indexOf(tag)
            // If the drawable cannot be loaded, no span is set and the literal tag text stays
            // visible.
            if (paperclipIcon != null) {
                val drawableSize = application.toPx(12)
                paperclipIcon.setBounds(0, 0, application.dp(12), drawableSize)
                val spannableTo = tag.length
                val span = ImageSpan(paperclipIcon, ImageSpan.ALIGN_BASELINE)
                spannable.setSpan(span, tagStart, tagStart + spannableTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            spannable
        } else {
            val formattedText = baseRenderer.formatText(message)
            if (message.notificationType != null) formattedText else prefix + formattedText
        }
    }
}
