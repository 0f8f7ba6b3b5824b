/*
 * Fills a contact row with name, job title, external badge, avatar and a checkbox that reflects
 * the item's selected flag. bind keeps the item in boundItem, so the click listener
 * SelectableContactsAdapter attaches can tell which contact was tapped.
 */
package app.contacts

import android.view.View
import app.databinding.AdapterItemSelectableContactBinding
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import image.loader.ContactImageLoader

/**
 * Holder that allows the user checking contact selection
 */
class SelectableContactViewHolder(
    private val binding: AdapterItemSelectableContactBinding,
    private val imageLoader: ContactImageLoader) : ContactViewHolder(binding.root) {

    /**
     * Null for placeholder rows, which makes the adapter's click listener do nothing.
     */
    var boundItem: SelectableContactItem? = null

    override fun bind(listItem: ListItem?) {
        this.boundItem = listItem as SelectableContactItem?
        (boundItem?.contact)?.let { contact ->
            val contactLayout = binding.contactLayout
            val firstName = contact.firstName
            val lastName = contact.lastName
            // Split names are used only when both parts are non-blank: for firstName "Ann" and
            // lastName " ", nameText gets the trimmed displayName and lastNameText is emptied.
            if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
                contactLayout.nameText.text = firstName.trim()
                contactLayout.lastNameText.text = lastName.trim()
            } else {
                contactLayout.nameText.text = contact.displayName?.trim() ?: ""
                contactLayout.lastNameText.text = ""
            }
            val jobTitleText = contactLayout.jobTitleText
            val jobTitle = contact.jobTitle
            if (!jobTitle.isNullOrBlank()) {
                jobTitleText.visibility = View.VISIBLE
                jobTitleText.text = jobTitle
            } else {
                jobTitleText.visibility = View.GONE
            }
            contactLayout.externalBadge.visibility =
                if (contact.externalWorkspaceMember) View.VISIBLE else View.GONE
            imageLoader.bindContact(
                contact,
                contactLayout.avatarBinding.avatarImage,
                contactLayout.avatarBinding.avatarInitials
            )
            // A null item or flag counts as unchecked.
            val selected = boundItem?.selected == true
            binding.checkBox.isChecked = selected
        }
    }
}
