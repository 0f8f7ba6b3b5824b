/*
 * Forwards a tap on a footer row to the fragment's selectSearchType, passing the FooterItem the
 * holder is bound to when clicked.
 */
package app.globalsearch

import android.view.View
import app.search.adapter.ShowAllViewHolder
import search.results.FooterItem

class AdapterClickListener(
    private val adapter: GlobalSearchAdapter,
    private val holder: ShowAllViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val model = holder.uiModel as FooterItem
        (adapter.onClickShowAll as GlobalSearchFragment).selectSearchType(model)
    }
}
