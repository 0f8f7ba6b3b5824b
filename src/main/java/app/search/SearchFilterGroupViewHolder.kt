package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterItemSearchFilterBinding
import app.onboard.ActionClickListener
import com.quaranix.messenger.android.io.persistence.data.SearchFilter

class SearchFilterGroupViewHolder(
  val adapter: SearchFilterAdapter2,
  val binding: AdapterItemSearchFilterBinding
) : RecyclerView.ViewHolder(binding.root) {
  companion object {
    /**
     * This holder uses only one view type.
     */
    const val VIEW_TYPE_ITEM = 0
  }

  /**
   * The row shows the filter's name and, when selected, its check icon; a tap toggles it
   * (ActionClickListener kind 4). The row layout has no group separator, so the last-in-group flag
   * changes nothing here.
   */
  fun bind(filter: SearchFilter, isLastInGroup: Boolean) {
    binding.filterTitle.text = filter.name
    binding.filterIcon.visibility = if (filter.selected) View.VISIBLE else View.INVISIBLE
    binding.filterContainer.setOnClickListener(ActionClickListener(4, adapter, this))
  }
}
