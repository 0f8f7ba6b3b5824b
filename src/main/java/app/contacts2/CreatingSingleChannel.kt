/*
 * ContactModel value holding one Contact, with equality and copying generated by the data class.
 */
package app.contacts2

import app.content.Contact

data class CreatingSingleChannel(val contact: Contact) : ContactModel()
