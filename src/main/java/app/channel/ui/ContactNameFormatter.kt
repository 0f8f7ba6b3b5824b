package app.channel.ui

import app.content.Contact as Recipient

/**
 * Helper for displaying a "first +x" simple formatted summary for a set of recipients.
 */
internal object ContactNameFormatter {

    /**
     * Summarizes multiple addressed [Recipient]s of a channel. Joins the shown recipients
     * and appends the count of the remaining ones.
     *
     * @param subList the list of shown recipients
     * @param allContacts all addressed recipients of the channel.
     */
    fun formatNames(subList: List<Recipient?>, allContacts: List<Recipient?>): String {
        val recipients = (subList.size).let {
            val moreUsers = allContacts.size - it
            if (moreUsers != 0) ", +$moreUsers" else ""
        }
        val shownRecipients = subList.joinToString(transform = { it?.displayName.orEmpty() })
        return "$shownRecipients$recipients"
    }
}
