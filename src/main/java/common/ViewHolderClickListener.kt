package common

import android.view.View
import app.timeline2.TimelinePostViewHolder2
import app.timeline2.TimelineFragment

/**
 * A row's click by [kind]; 19 (TimelinePostViewHolder2's page or community content) opens the row's item details,
 * as the adapter's kind-19 row click does.
 */
class ViewHolderClickListener(private val holder: TimelinePostViewHolder2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 19) holder.item?.let { (holder.onClickTimelineItem as TimelineFragment).openItemDetails(it) }
    }
}
