package app.timeline2

import androidx.recyclerview.widget.ListUpdateCallback
import com.quaranix.messenger.android.io.model.receive.TimelineItemType

/** The timeline differ's changes on [adapter], moved past the composer row while the adapter shows one at the top. */
class TimelineListUpdateCallback(private val adapter: TimelineAdapter) : ListUpdateCallback {

    private fun offset() =
        if (adapter.itemCount > 0 && adapter.getItemViewType(0) == TimelineItemType.CREATE_ITEM.value) 1 else 0

    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position + offset(), count)

    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position + offset(), count)

    override fun onMoved(fromPosition: Int, toPosition: Int) =
        adapter.notifyItemMoved(fromPosition + offset(), toPosition + offset())

    override fun onChanged(position: Int, count: Int, payload: Any?) =
        adapter.notifyItemRangeChanged(position + offset(), count, payload)
}
