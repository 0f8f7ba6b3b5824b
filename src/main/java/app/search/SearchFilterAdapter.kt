/*
 * Shows the selected search filters as chips in a RecyclerView. Callers fill the items list
 * directly. Each row gets a label and an icon click handler (ActionClickListener kind 6), which
 * receives the holder's adapter and the holder itself. The SearchFragment passed in is kept only
 * as a FilterRepository.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.onboard.ActionClickListener
import com.quaranix.geiger.engage.android.R
import app.databinding.SelectedSearchFiltersItemBinding
import com.quaranix.messenger.android.io.persistence.data.SearchFilter

class SearchFilterAdapter(onSearchFiltersItemClick: SearchFragment) : RecyclerView.Adapter<SearchFilterViewHolder>() {

  /**
   * The constructor takes a SearchFragment, and it is stored under its FilterRepository type for
   * click handling.
   */
  val onItemClick: FilterRepository = onSearchFiltersItemClick

  /**
   * This is a plain list with no diffing, so any caller that changes it must notify the adapter
   * itself.
   */
  val items = ArrayList<SearchFilter>()

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holderSelected: SearchFilterViewHolder, position: Int) {

    val item = items[position]

    holderSelected.binding.apply {
      icon.setOnClickListener(ActionClickListener(6, holderSelected.adapter, holderSelected))
      // The ALL entry carries an empty name (see SearchFiltersLoader), so its label comes from a
      // localized string instead.
      val isAllFilter = item.id == "ALL"
      label.text = if (isAllFilter) label.context.getString(R.string.shared_all) else item.name
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFilterViewHolder {
    val binding = SelectedSearchFiltersItemBinding.inflate(LayoutInflater.from(parent.context),
      parent, false)
    return SearchFilterViewHolder(this, binding)
  }

}
