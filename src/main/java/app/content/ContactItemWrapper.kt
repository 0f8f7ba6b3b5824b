/*
 * Wraps a Contact as a list item whose id is the contact's id and whose equality and hash follow
 * the wrapped contact.
 */
package app.content

import app.ui.state.ListItem

open class ContactItemWrapper(open val contact: Contact) : ListItem() {
    override fun getId(): Any = contactId

    open val contactId: String
        get() = contact.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so a subclass instance never equals a plain wrapper even
        // when both hold the same contact.
        if (other?.javaClass != javaClass) return false

        other as ContactItemWrapper

        return contact == other.contact
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }
}
