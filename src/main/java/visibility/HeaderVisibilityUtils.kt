package visibility

import app.db.migration.MessageItem
import org.joda.time.DateTime

/** Whether a chat message row starts a new day: the oldest row, or one on another day than the row before it. */
open class HeaderVisibilityUtils {
    open fun isDateHeader(item: MessageItem, previousItem: MessageItem?): Boolean =
        previousItem == null ||
            DateTime(item.message.created).toLocalDate() != DateTime(previousItem.message.created).toLocalDate()
}
