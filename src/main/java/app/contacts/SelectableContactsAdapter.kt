/*
 * Lists contacts with a checkbox each, working out selection at bind time from the shared
 * ObservableContactList instead of storing it in the paged items. Every change event on that list
 * redraws all rows, and clicks on loaded rows go to the fragment's onResult, which toggles the
 * contact and so emits the next event. The adapter observes its owner's lifecycle and disposes the
 * subscription on ON_DESTROY.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callback.BaseContactsAdapter
import app.callback.ResultCallback
import app.content.Contact
import app.databinding.AdapterItemSelectableContactBinding
import app.bookmark.BookmarkBase as ListItemDiffCallback
import app.ui.state.ContactViewHolder
import app.ui.state.ObservableContactList
import image.loader.ContactImageLoader

/**
 * Adapter listing contacts together with their selection state
 */
class SelectableContactsAdapter(
    private val selectedContacts: ObservableContactList,
    contactClickedHandler: ContactSelectionFragment,
    lifecycleOwner: LifecycleOwner,
    private val imageLoader: ContactImageLoader) : BaseContactsAdapter(DIFF_CALLBACK, lifecycleOwner) {

    val contactClickedHandler: ResultCallback = contactClickedHandler

    /**
     * Subscribes at construction; hide() keeps subscribers from casting back to the underlying
     * subject, and errors are only printed.
     */
    private val subscription = selectedContacts.changes
        .hide()
        .subscribe(
            {
               // The event itself is not inspected; every row is rebound.
               notifyDataSetChanged()
            },
            {
                it.printStackTrace()
            }
        )

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun scrollToContact(contact: Contact) {
        // Index of the first row whose contact equals the argument, or -1 when the contact is
        // absent or no list is loaded; only that row is rebound.
        val index = currentList?.run { indexOfFirst { it?.contact == contact } } ?: -1
        if (index > -1) {
            notifyItemChanged(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Null items are placeholders and get type -1, whose holders have no click listener.
        return if (getItem(position) != null) {
            1
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Selection is read from selectedContacts.contacts at bind time; a null item binds null.
        holder.bind(getItem(
            position)?.let { SelectableContactItem(it.contact, selectedContacts.contacts.contains(it.contact)) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding: AdapterItemSelectableContactBinding =
            AdapterItemSelectableContactBinding.inflate(LayoutInflater.from(parent.context), parent,
                false)
        return if (viewType == 1) {
            SelectableContactViewHolder(
                binding,
                imageLoader
            ).apply {
                binding.root.setOnClickListener {
                    boundItem?.let { contactClickedHandler.onResult(it.contact) }
                }
            }
        } else {
            SelectableContactViewHolder(binding, imageLoader)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeObserver() {
        subscription.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = ListItemDiffCallback()
    }

}
