/*
 * Maps a server ContactResponse to an app Contact, usable as a plain function.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import app.content.Contact

object ContactToModelMapper : Function1<ContactResponse, Contact> {
    override fun invoke(response: ContactResponse): Contact = response.toContact()
}
