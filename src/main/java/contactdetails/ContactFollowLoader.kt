/*
 * Asks the subscriptions API whether the current user follows the contact and puts FOLLOWING or
 * NOT_FOLLOWING into loadState, sending any thrown exception to the error handler.
 */
package contactdetails

import app.content.Contact
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel

suspend fun ContactFollowLoader(model: ContactDetailsViewModel, contact: Contact) {
    try {
        val subscriptions = model.contactsInteractor.api.getSubscriptions(model.sharedPrefsStorage.userId, listOf(contact.id))
        // An unsuccessful response leaves loadState as it was.
        if (subscriptions.isSuccessful) {
            val subs = subscriptions.body() as List<*>?
            model.loadState.value = if (subs.isNullOrEmpty().not()) LoadState.FOLLOWING else LoadState.NOT_FOLLOWING
        }
    } catch (e: Exception) {
        model.errorHandler.handle(e)
    }
}
