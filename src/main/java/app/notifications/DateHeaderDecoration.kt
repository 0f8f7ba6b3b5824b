/*
 * Adds a date separator wherever the notification list moves to another calendar day. isHeader
 * checks each child against the item above it. prepareHeader then writes Today, Yesterday or a
 * date into the single DateHeaderView that getHeaderView returns.
 */
package app.notifications

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.HeaderItemDecoration
import app.core.JsonMapParser
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.NotificationTargetType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHeaderDecoration(
    val context: Context,
    val adapter: NotificationListAdapter
) : HeaderItemDecoration() {

    /**
     * One view instance serves every header, and each prepareHeader call overwrites its text.
     */
    @JvmField // getHeaderView() below is the override
    val headerView = DateHeaderView(context)

    override fun isHeader(child: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(child)
        // The first row gets a header unless the first entry's target is a list entry.
        if (position == 0) {
            val entry = adapter.currentList?.get(0)
            if (entry?.notification?.target?.name != NotificationTargetType.LIST_ENTRY.value) {
                return true
            }
        } else {
            // A child with no adapter position (negative) leaves both entries null, so the method
            // returns false.
            val entryOne = if (position > 0) adapter.currentList?.get(position - 1) else null
            val entryTwo = if (position >= 0) adapter.currentList?.get(position) else null
            if (entryTwo != null && entryOne != null) {
                // Days are compared as yyyyMMdd strings in the device's time zone. For example,
                // 23:50 on the 5th and 00:10 on the 6th give different strings and start a new
                // header, while two times on the same date do not.
                val dateStrOne =
                    entryTwo.notification.created.let { SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().apply { timeInMillis = it }.time) }
                val dateStrTwo =
                    entryOne.notification.created.let { SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().apply { timeInMillis = it }.time) }
                if (dateStrOne != dateStrTwo) {
                    return true
                }
            }
        }
        return false
    }

    override fun prepareHeader(child: View, parent: RecyclerView) {
        val position = parent.getChildAdapterPosition(child)
        val entry = adapter.currentList?.get(position)
        if (entry != null) {
            val dateText = entry.notification.created.let { date ->
                val r = context.resources
                // Any day other than today or yesterday is formatted in the default locale's
                // medium date style.
                when {
                    JsonMapParser.isToday(date) -> r.getString(R.string.shared_today)
                    JsonMapParser.isYesterday(date) -> r.getString(R.string.shared_yesterday)
                    else -> DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                        .format(Date(date))
                }
            }
            headerView.setText(dateText)
        }
    }

    override fun getHeaderView() = headerView
}
