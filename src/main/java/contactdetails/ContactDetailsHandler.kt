/*
 * Implements several ContactDetailsViewModel callbacks as one function object that switches on
 * type. The cases are a contact update, a check of whether a field value differs from the current
 * contact, the edit/save label, the success and error results of a channel request, and a fallback
 * for other failures. Each branch reads or posts LiveData on the view model, such as loadState,
 * isSaving, openIntent and successMessage.
 */
package contactdetails

import androidx.lifecycle.p1_2
import app.content.Contact
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import kotlinx.coroutines.launch
import profile.ProfileFieldMapper
import unnamed.ContactFieldsMapper

/** Callbacks of the contact detail screen on [ContactDetailsViewModel], selected by [type]. */
class ContactDetailsHandler(
    private val viewModel: ContactDetailsViewModel,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val contact = p1 as Contact?
                var result: Any? = null
                // A null contact starts a reload of contactId on ioDispatcher and returns null.
                if (contact == null) {
                    viewModel.launch(viewModel.ioDispatcher) {
                        viewModel.contactLoader.load(viewModel.contactId)
                    }
                }
                if (contact != null) {
                    val userId = viewModel.sharedPrefsStorage.userId
                    // The signed-in user's own contact gets ME straight away; any other contact
                    // has its follow state loaded in a coroutine.
                    if (contact.id == userId) {
                        viewModel.loadState.value = FollowState.ME
                    } else {
                        viewModel.launch { viewModel.loadFollowState(contact) }
                    }
                    // Avatar and cover are only written when present, so a null value keeps the
                    // previous image.
                    contact.avatar?.let { viewModel.avatar.value = it }
                    contact.cover?.let { viewModel.cover.value = it }
                    val profileFields = contact.profileFields ?: emptyMap()
                    // A null profileFields map is passed on as an empty map.
                    result = p1_2.F(
                        p1_2.F(viewModel.profileFieldsSource.fields, ProfileFieldMapper(profileFields, 11)),
                        ContactFieldsMapper(16, contact, viewModel)
                    )
                }
                result
            }

            1 -> {
                val entry = p1 as Map.Entry<*, *>
                // Returns true when the entry differs from the current contact's field. A missing
                // contact or field counts as "", so an entry whose value is "" then gives false.
                val value = viewModel.contact.value?.getField(entry.key as String) ?: ""
                value != entry.value
            }

            2 -> {
                if (viewModel.isEditing.value == true) {
                    viewModel.getString(R.string.shared_save)
                } else {
                    viewModel.getString(R.string.shared_edit)
                }
            }

            3 -> {
                val response = p1 as ChannelResponse
                // isSaving is cleared on both the success and the error path.
                viewModel.isSaving.value = false
                viewModel.openIntent.value = response.toChannel(viewModel.sharedPrefsStorage.userId)
                Unit
            }

            4 -> {
                val error = p1 as Throwable
                viewModel.isSaving.value = false
                viewModel.errorHandler.handle(error)
                Unit
            }

            else -> {
                (p1 as? Throwable)?.let { viewModel.errorHandler.handle(it) }
                // The generic message is posted even when p1 is not a Throwable; postValue lets
                // this run off the main thread.
                viewModel.successMessage.postValue(R.string.shared_something_went_wrong)
                Unit
            }
        }
    }
}
