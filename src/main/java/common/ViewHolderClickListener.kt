package common

import android.view.View
import app.timeline2.TimelinePostViewHolder2

/**
 * A row's click by [kind]; 19 (TimelinePostViewHolder2's page or community card) opens what the card shows, the page or
 * community (the fragment's onItemClicked); the rest of the row opens the item's details (the adapter's kind-19 click).
 */
class ViewHolderClickListener(private val holder: TimelinePostViewHolder2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 19) holder.item?.let { holder.onClickTimelineItem.onItemClicked(it) }
    }
}
