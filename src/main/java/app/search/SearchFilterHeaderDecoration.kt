/*
 * Draws group headers over the filter list of SearchFilterAdapter2. isHeader marks a child as the
 * start of a group when it is first or when its group differs from the previous filter's group.
 * prepareHeader then fills the single shared FilterItemView with that group's title and
 * description. Only the CATEGORIES group sets any text, so other groups leave whatever text was
 * set last.
 */
package app.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.HeaderItemDecoration
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.search.SearchFilterGroup

class SearchFilterHeaderDecoration(
  context: Context,
  private val adapter: SearchFilterAdapter2
) : HeaderItemDecoration() {

  /**
   * One view is reused for every header, so its text has to be set in prepareHeader before each
   * draw.
   */
  private val headerView = FilterItemView(context)

  override fun getHeaderView(): View = headerView

  override fun prepareHeader(child: View,parent: RecyclerView) {
    adapter.filters[parent.getChildAdapterPosition(child)].group.apply {
      when (this) {
        SearchFilterGroup.CATEGORIES -> {
          headerView.setFilterTitle(parent.resources.getString(R.string.search_categories_title))
          headerView.setFilterDescription(parent.resources.getString(R.string.search_categories_subtitle))
        }
        else -> { }
      }
    }
  }

  override fun isHeader(child: View, parent: RecyclerView): Boolean {
    val position = parent.getChildAdapterPosition(child)
    // Example: groups A, A, B give headers at positions 0 and 2. A child with no adapter position
    // reports -1, so both sides are null, the comparison is false, and no header is drawn.
    return position == 0 ||
      (if (position > 0) adapter.filters[position - 1] else null)?.group !=
      (if (position >= 0) adapter.filters[position] else null)?.group
  }

}
