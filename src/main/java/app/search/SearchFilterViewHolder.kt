/*
 * Pairs a selected-filter chip's binding with its SearchFilterAdapter, so click listeners built
 * from the holder can reach both; it has a single view type, 0.
 */
package app.search

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectedSearchFiltersItemBinding

class SearchFilterViewHolder(val adapter: SearchFilterAdapter, val binding: SelectedSearchFiltersItemBinding) :
  RecyclerView.ViewHolder(binding.root) {
  companion object {
    const val VIEW_TYPE_ITEM = 0
  }
}
