/*
 * Base for search result holders; uiModel is lateinit, so reading it before a subclass assigns it
 * throws.
 */
package app.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import search.results.GlobalSearchEntityUiModel

abstract class UiModelViewHolder(
    view: View,
) : RecyclerViewHolder(view) {

    lateinit var uiModel: GlobalSearchEntityUiModel

    abstract fun bindUiModel(uiModel: GlobalSearchEntityUiModel)
}
