package app.ui.common

import app.content.Contact

/** The contact screen's header name. */
object Binder2 {
    @JvmStatic
    fun buildDisplayName(contact: Contact): String = contact.displayName
}
