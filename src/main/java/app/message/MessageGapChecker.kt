package app.message

import app.content.Message
import org.joda.time.DateTime

/**
 * Tells whether a day separator stands between two neighbouring chat messages: it does when they
 * were created on different calendar days (in the device's time zone).
 */
object MessageGapChecker {

    fun needsSeparator(message: Message, otherMessage: Message): Boolean =
        DateTime(message.created).toLocalDate() != DateTime(otherMessage.created).toLocalDate()
}
