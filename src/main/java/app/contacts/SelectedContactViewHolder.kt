/*
 * Shows a selected contact as an avatar and one name; bind stores the item for
 * SelectedContactsAdapter's click listener, and a null item leaves the views unchanged but clears
 * item.
 */
package app.contacts

import android.util.TypedValue
import app.databinding.AdapterItemSelectedContactBinding
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import image.loader.ContactImageLoader

class SelectedContactViewHolder(
        private val binding: AdapterItemSelectedContactBinding,
        private val imageLoader: ContactImageLoader) : ContactViewHolder(binding.root) {

    var item: SelectedContactItem? = null

    override fun bind(listItem: ListItem?) {
        val selectedItem = listItem as SelectedContactItem?
        if (selectedItem != null) {
            val contact = selectedItem.contact
            binding.avatarBinding.apply {
                imageLoader.bindContact(contact, avatarImage, avatarInitials)
                avatarInitials.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            // firstName is used even if blank; displayName is used only when firstName is null.
            binding.username.text = contact.firstName ?: contact.displayName
        }
        item = selectedItem
    }
}
