/*
 * Runs as a suspend function on a coroutine scope when a contact is clicked: it reads the clicked
 * contact's id and passes a RepositoryTask with action 13 over the fragment's contact repository
 * to DatabaseCalls.execute.
 */
package contacts

import app.contacts3.HomeContactsFragment
import database.DatabaseCalls
import kotlinx.coroutines.CoroutineScope
import app.content.ContactItemWrapper as ContactItem
import tasks.RepositoryTask
import kotlin.coroutines.Continuation

class ContactClickTask(
    val fragment: HomeContactsFragment,
    val contactItem: ContactItem,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = fragment.viewModel
        val s = contactItem.contact.id
        val liData = vm.contactRepository
        DatabaseCalls.execute(liData.database, RepositoryTask(13, liData, s))
    }
}
