/*
 * Holds the inflated downloads row whose root is the item view; WidgetAdapter binds each
 * attachment through binding.
 */
package widgets

import androidx.recyclerview.widget.RecyclerView
import app.content.actions.IntentNavigator
import app.databinding.DownloadsItemBinding

class WidgetViewHolder(
    val binding: DownloadsItemBinding,
    intentNavigator: IntentNavigator,
) : RecyclerView.ViewHolder(binding.getRoot()) {
}
