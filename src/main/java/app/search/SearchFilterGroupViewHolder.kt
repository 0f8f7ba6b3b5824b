package app.search

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterItemSearchFilterBinding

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
}
