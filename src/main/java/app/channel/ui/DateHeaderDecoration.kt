/*
 * Decides which message rows start a new day and fills a shared date header view with that row's
 * formatted creation date. isHeader compares each row with the row visually before it and handles
 * both normal and reversed layouts. prepareHeader writes the text for a row that has already been
 * accepted.
 */
package app.channel.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.DayRenderer
import org.joda.time.DateTime
import app.db.migration.MessageItem
import app.notifications.DateHeaderView
import visibility.HeaderVisibilityUtils

/**
 * Delegate for rendering the [DayRenderer.simpleDateFormat] string of a message as a date header.
 */
internal class DateHeaderDecoration(
    context: ChannelActivity,
    private val adapter: MessageListAdapter,
    private val dayRenderer: DayRenderer,
    private val headerVisibilityUtils: HeaderVisibilityUtils = defaultHeaderVisibilityUtils
) : HeaderItemDecoration() {

    /**
     * The header view used to indicate the [DateTime] at the current scroll position.
     */
    val dateHeaderView = DateHeaderView(context)

    override fun prepareHeader(child: View, parent: RecyclerView) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        // The child's adapter position indexes currentList directly, so the row must be a
        // MessageItem present in that list.
        val item = adapter.currentList?.get(lp.viewAdapterPosition) as MessageItem
        val time = DateTime(item.message.created)
        val formattedString = dayRenderer.simpleDateFormat(time)
        dateHeaderView.setText(formattedString)
    }

    override fun getHeaderView() = dateHeaderView

    override fun isHeader(child: View, parent: RecyclerView): Boolean {
        val adapterPosition = HeaderItemDecoration.getSpanIndex(child)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val reverseLayout = layoutManager.reverseLayout
        val recyclerAdapter = parent.adapter
        // reverseLayout means that the visually first item is actually the last in the adapter.
        val referencePosition = if (recyclerAdapter != null && reverseLayout) recyclerAdapter.itemCount - 1 else 0
        var isHeader = false
        if (adapterPosition >= 0) {
            val adapterItem = adapter.currentList?.get(adapterPosition) as MessageItem?
            var nextItem: MessageItem? = null
            // Only a row that is not visually first gets a neighbour: in normal layout any
            // position above 0, in reverse layout any position below itemCount - 1. With ten
            // reversed items, position 9 has no neighbour and position 3 is compared with 4. In
            // normal layout, position 5 is compared with 4.
            if ((!reverseLayout || adapterPosition < referencePosition) && (reverseLayout || adapterPosition > referencePosition)) {
                val nextPosition = adapterPosition + if (reverseLayout) 1 else -1
                nextItem = adapter.currentList?.get(nextPosition) as MessageItem?
            }
            if (adapterItem != null) {
                isHeader = headerVisibilityUtils.isDateHeader(adapterItem, nextItem)
            }
        }
        return isHeader
    }
}
