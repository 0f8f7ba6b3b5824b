/*
 * Shows the selected-contacts strip from a paged list whose items the holder casts to
 * SelectedContactItem, so entries must be of that type or be null placeholders. Tapping a loaded
 * entry calls the fragment's onResult, which removes the contact while it is still selected.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callback.ResultCallback
import app.core.BindableViewHolderAdapter
import app.databinding.AdapterItemSelectedContactBinding
import app.bookmark.BookmarkBase as ListItemDiffCallback
import app.ui.state.ListItem
import app.ui.state.ContactViewHolder
import image.loader.ContactImageLoader

/**
 * Adapter showing the currently selected contacts
 */
class SelectedContactsAdapter(
    lifecycleOwner: LifecycleOwner,
    contactClickedHandler: ContactSelectionFragment?,
    private val imageLoader: ContactImageLoader
) : BindableViewHolderAdapter<ListItem, ContactViewHolder>(DIFF_CALLBACK, lifecycleOwner) {

    /**
     * Null when no fragment is given; clicks are then ignored.
     */
    private val contactClickedHandler: ResultCallback? = contactClickedHandler

    override fun getItemViewType(position: Int): Int {
        // Placeholders (null items) get -1 and a holder without a click listener.
        return if (getItem(position) != null) {
            CONTACT_LIST_ITEM_VIEW_TYPE
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        // Inflated for both view types; only type 0 holders get a click listener.
        val binding: AdapterItemSelectedContactBinding = AdapterItemSelectedContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = when (viewType) {
            CONTACT_LIST_ITEM_VIEW_TYPE -> {
                SelectedContactViewHolder(
                    binding,
                    imageLoader
                ).apply {
                    rowView.setOnClickListener {
                        // Reads item at click time, so a recycled holder reports the contact it
                        // shows now.
                        item?.let { contactClickedHandler?.onResult(it.contact) }
                    }
                }
            }
            else -> {
                SelectedContactViewHolder(
                    binding,
                    imageLoader
                )
            }
        }
        return holder
    }

    companion object {
        private const val CONTACT_LIST_ITEM_VIEW_TYPE = 0
        private val DIFF_CALLBACK = ListItemDiffCallback()
    }

}
