package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** An adapter whose rows are made for the RecyclerView that shows them. */
abstract class PreviewAdapter : RecyclerView.Adapter<RecyclerViewHolder>() {
    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)
}
