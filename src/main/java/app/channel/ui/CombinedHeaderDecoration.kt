/*
 * Stacks the date header above the unread header in one vertical container and presents both as a
 * single sticky header. A child counts as a header when either delegate accepts it. Preparing then
 * fills in only the matching delegates and hides the other view, so the container wraps just the
 * headers that apply.
 */
package app.channel.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Delegate for rendering the combined layout view for the date header and the unread header.
 */
internal class CombinedHeaderDecoration(
    context: ChannelActivity,
    private val unreadHeaderDecoration: UnreadHeaderController,
    private val dateHeaderDecoration: DateHeaderDecoration
) : HeaderItemDecoration() {

    private val headerContainer = BubbleLinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        addView(dateHeaderDecoration.dateHeaderView)
        addView(unreadHeaderDecoration.unreadHeaderView)
    }

    override fun prepareHeader(child: View, parent: RecyclerView) {
        val isUnreadHeader = unreadHeaderDecoration.isHeader(child, parent)
        val isDateHeader = dateHeaderDecoration.isHeader(child, parent)
        if (isUnreadHeader) {
            unreadHeaderDecoration.prepareHeader(child, parent)
        }
        if (isDateHeader) {
            dateHeaderDecoration.prepareHeader(child, parent)
        }
        // Visibility is reset on every prepare because the same container is reused for each
        // header child. For example, with only a date match the unread view becomes GONE.
        unreadHeaderDecoration.unreadHeaderView.visibility = if (isUnreadHeader) View.VISIBLE else View.GONE
        dateHeaderDecoration.dateHeaderView.visibility = if (isDateHeader) View.VISIBLE else View.GONE
    }

    override fun getHeaderView(): View = headerContainer

    override fun isHeader(child: View, parent: RecyclerView) =
        unreadHeaderDecoration.isHeader(child, parent) || dateHeaderDecoration.isHeader(child, parent)
}
