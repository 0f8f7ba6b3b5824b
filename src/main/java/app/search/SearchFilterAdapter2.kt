/*
 * Adapter that shows a flat list of SearchFilter items, each bound by a
 * SearchFilterGroupViewHolder that also receives this adapter. While binding, it works out whether
 * a row closes its group, and deselectAllExcept clears selection across the list.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterItemSearchFilterBinding
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder

class SearchFilterAdapter2() : Adapter<RecyclerViewHolder>() {
    var filters: ArrayList<SearchFilter> = ArrayList()

    /**
     * Clears selected on every other filter but leaves the matching one unchanged, then redraws
     * every row.
     */
    fun deselectAllExcept(id: String) {
        filters.forEach {
            if (it.id != id) {
                it.selected = false
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return SearchFilterGroupViewHolder(this, AdapterItemSearchFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * For groups [A, A, B], positions 1 and 2 are last; the size check runs first so the end never
     * reads past the list.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val filter = filters[position]
        // true when this is the last filter or the next one belongs to another group
        val isLastInGroup = position == filters.size - 1 || filters[position + 1].group != filter.group
        (holder as SearchFilterGroupViewHolder).bind(filter, isLastInGroup)
    }

    override fun getItemCount(): Int {
        return filters.size
    }
}
