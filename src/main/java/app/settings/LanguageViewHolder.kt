/*
 * Holds one language row's binding and the listener that the row's tap handler calls.
 */
package app.settings

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterItemLanguageBinding
import settings.MarkAsReadClickListener

class LanguageViewHolder(
    val binding: AdapterItemLanguageBinding,
    val clickListener: MarkAsReadClickListener
) :
    RecyclerView.ViewHolder(binding.root) {
}
