/*
 * Shows a paged list of contacts. It inflates the same contact row layout for every view type and
 * binds each position's item into its holder. It attaches the click handler only to holders
 * created for loaded items.
 */
package app.callback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.bookmark.BookmarkBase
import app.channel.ui.DispatchFunction
import app.databinding.AdapterItemContactBinding
import app.ui.state.ContactViewHolder as ListItemViewHolder
import image.loader.ContactImageLoader

class ContactsAdapter(lifecycleOwner: LifecycleOwner,
                      @JvmField
                      val contactClickedHandler: ResultCallback,
                      private val imageLoader: ContactImageLoader) :
  BaseContactsAdapter(diffCallback, lifecycleOwner) {

  /**
   * Loaded items get type 1 and null placeholders of the paged list get -1, so the two kinds of
   * holder are pooled apart.
   */
  override fun getItemViewType(position: Int): Int {
    if (getItem(position) != null) {
      return 1
    }

    return -1
  }

  override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AdapterItemContactBinding.inflate(inflater, parent, false)
    val contactViewHolder = ContactViewHolder(binding, imageLoader)

    // Placeholder holders get no click listener; RecyclerView reuses holders only within their
    // view type, so they never serve loaded rows.
    if (viewType == 1) {
      bindClickListener(contactViewHolder, DispatchFunction(3, contactViewHolder, this))
    }

    return contactViewHolder
  }

  companion object {
    /**
     * Kept in the companion because the superclass constructor needs it before the instance
     * exists.
     */
    val diffCallback = BookmarkBase()
  }
}
