package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holder of the lists built on [PreviewAdapter]. */
open class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
