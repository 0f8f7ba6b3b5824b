/*
 * Wraps a contact for the selected strip; equality, hash and id all follow the contact alone, so
 * two wrappers of equal contacts count as the same item.
 */
package app.contacts

import app.content.Contact
import app.ui.state.ListItem

class SelectedContactItem(val contact: Contact): ListItem() {

    override fun getId(): Any
        = contact.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedContactItem) return false

        if (contact != other.contact) return false

        return true
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }

    override fun toString(): String {
        return "SelectedContact(contact=$contact)"
    }
}
