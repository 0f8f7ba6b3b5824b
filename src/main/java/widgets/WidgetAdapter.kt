/*
 * Shows widget apps as document attachments in a RecyclerView. setItems replaces the whole backing
 * list and redraws it. Each row is bound by copying the WidgetAppResponse fields into a
 * FileDetails and turning that into an attachment. Stable ids come from the hash of each item's
 * id, so an item keeps its row id across redraws.
 */
package widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.actions.IntentNavigator
import app.databinding.DownloadsItemBinding
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class WidgetAdapter(
    val intentNavigator: IntentNavigator,
) : RecyclerView.Adapter<WidgetViewHolder>() {
    val items = ArrayList<WidgetAppResponse>()

    init {
        // Must be set before any observer is registered, which is why it is done in init; the ids
        // come from getItemId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int,
    ): WidgetViewHolder {
        val downloadsItemBinding = DownloadsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return WidgetViewHolder(downloadsItemBinding, this.intentNavigator)
    }

    override fun onBindViewHolder(
        widgetViewHolder: WidgetViewHolder,
        i: Int,
    ) {
        val widgetAppResponse = items.get(i)
        // When title is null, the name is passed in both of the last two positions.
        widgetViewHolder.binding.attachmentDocs.setAttachment(FileDetails.EMPTY.copy(widgetAppResponse.id, widgetAppResponse.senderId, widgetAppResponse.name, widgetAppResponse.title ?: widgetAppResponse.name).toAttachment())
    }

    override fun getItemId(i: Int): Long {
        return this.items.get(i).id.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /** Replaces the list and redraws it (the holders hand over a widget's files in one piece). */
    fun setItems(newItems: List<WidgetAppResponse>?) {
        items.clear()
        // A null list leaves the adapter empty.
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
