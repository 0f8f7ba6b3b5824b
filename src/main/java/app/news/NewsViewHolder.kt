/*
 * This is the base RecyclerView holder, whose subclasses fill their views from an untyped item in
 * bind.
 */
package app.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class NewsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: Any?)
}
