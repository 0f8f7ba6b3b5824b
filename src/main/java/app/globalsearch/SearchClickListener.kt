/*
 * Click handler for a "show all" row: it reads the holder's current model and passes it as a
 * FooterItem to the adapter's onClickShowAll.
 */
package app.globalsearch

import android.view.View
import app.search.adapter.ShowAllViewHolder
import search.results.FooterItem
import search.results.GlobalSearchEntityUiModel

class SearchClickListener constructor(
    private val onlyForFooter: Boolean,
    private val adapter: GlobalSearchAdapter2,
    private val holder: ShowAllViewHolder,
) : View.OnClickListener {

    /**
     * Argument order picks the mode: adapter first casts every model to FooterItem, while holder
     * first skips any model that is not one.
     */
    constructor(adapter: GlobalSearchAdapter2, holder: ShowAllViewHolder) : this(false, adapter, holder)

    constructor(holder: ShowAllViewHolder, adapter: GlobalSearchAdapter2) : this(true, adapter, holder)

    override fun onClick(v: View?) {
        val item = holder.uiModel
        if (!onlyForFooter) {
            adapter.onClickShowAll.selectSearchType(item as FooterItem)
        } else if (item is FooterItem) {
            adapter.onClickShowAll.selectSearchType(item)
        }
    }
}
