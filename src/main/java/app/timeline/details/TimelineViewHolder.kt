/*
 * Base RecyclerView holder that uses the given binding's root as its item view.
 */
package app.timeline.details

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class TimelineViewHolder(itemView: ViewBinding) :
    RecyclerView.ViewHolder(itemView.root)
