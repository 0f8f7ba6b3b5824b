/*
 * Base RecyclerView holder that keeps its row view; subclasses bind a possibly null ListItem to
 * it.
 */
package app.ui.state

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ContactViewHolder(@JvmField val rowView: View) : RecyclerView.ViewHolder(rowView) {
    abstract fun bind(item: ListItem?)
}
