/*
 * Pairs a contact with whether it is selected; getId and contactId both return the contact's id.
 */
package app.contacts

import app.content.Contact
import app.content.ContactItemWrapper

data class SelectableContactItem(override val contact: Contact, val selected: Boolean) :
    ContactItemWrapper(contact) {

    override fun getId(): Any = contact.id

    override val contactId: String
        get() = contact.id
}
