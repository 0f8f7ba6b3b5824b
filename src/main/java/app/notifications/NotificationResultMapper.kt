/*
 * A single function object whose behaviour is fixed when it is built: true or false tests on
 * resources, sender items and channels, plus a scroll to the top of a RecyclerView.
 */
package app.notifications

import app.api.LoadingEvent
import app.api.Resource
import app.content.Channel
import androidx.recyclerview.widget.RecyclerView
import sharetarget.SenderItem

// Holds several small mapping functions; kind selects which one invoke runs.
class NotificationResultMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Example: any Resource that is not a LoadingEvent gives true.
            0 -> return value as Resource<*> !is LoadingEvent
            1 -> return !(value as SenderItem).checked
            2 -> return !(value as SenderItem).comitted
            3 -> {
                (value as RecyclerView).scrollToPosition(0)
                return Unit
            }
            11 -> {
                // Only checks the type: null or a Channel passes, and any other value throws
                // ClassCastException.
                value as Channel?
                return Unit
            }
            // Covers kind 12; kinds not listed, such as 4 or 13, fall to else, which is true only
            // when deleted is exactly false.
            12 -> return value as Channel != Channel.CREATOR.empty()
            else -> return (value as Channel).deleted == false
        }
    }
}
