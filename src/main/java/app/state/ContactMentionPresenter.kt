/*
 * Completes an @-mention once a contact is chosen: onResult swaps the query text in the editor
 * held by mentionHolder for the contact's slug plus a space. If the editor is active, it also
 * closes the suggestion popup. It then records the mention through the repository. The class is
 * its own coroutine scope on the main dispatcher, so the launch in onResult starts there and moves
 * to dbDispatcher only for the repository call.
 */
package app.state

import android.content.Context
import android.text.Editable
import androidx.lifecycle.LifecycleOwner
import app.callback.ContactsAdapter
import app.callback.ResultCallback
import app.content.Contact
import app.db.migration.SharedPrefsStorage
import app.mention.MentionBaseView
import app.mention.MentionEditor
import app.persistence.dao.ContactDao2
import app.timeline.ContactRepository
import app.views.LoggerHolder
import image.loader.ContactImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

class ContactMentionPresenter(context: Context, private val lifecycleOwner: LifecycleOwner,
                              private val dbExecutor: Executor, private val dbDispatcher: CoroutineContext,
                              private val contactDao: ContactDao2, private val contactRepository: ContactRepository,
                              private val sharedPrefsStorage: SharedPrefsStorage,
                              private val imageLoader: ContactImageLoader
                              ) : MentionBaseView(), ResultCallback, CoroutineScope {

    private val mainDispatcher = Dispatchers.Main

    init {
        this.context = context
    }

    override val coroutineContext: CoroutineContext
        get() = mainDispatcher

    private var job: Job? = null
    private var adapter: ContactsAdapter? = null

    override fun onResult(contact: Contact) {
        if(null != mentionHolder
            && (mentionHolder?.editor as MentionEditor).anchor != null) {
            // The editor's earlier isSuppressed value is saved and put back after the edit, so the
            // replacement always runs with the flag set to true, whatever it was before.
            val suppressed = (mentionHolder?.editor as MentionEditor).isSuppressed
            (mentionHolder?.editor as MentionEditor).isSuppressed = true
            // A null range leaves the text as it is. Otherwise indices 0 and 1 bound the span to
            // replace: with a query span of 4..7, those characters become the slug and a space. A
            // null slug inserts only the space.
            val range = LoggerHolder.getQueryRange((mentionHolder?.editor as MentionEditor).input.text as Editable)
            if (range != null) {
                ((mentionHolder?.editor as MentionEditor).input.text as Editable).replace(range[0], range[1], "${contact.slug ?: ""} ")
                if ((mentionHolder?.editor as MentionEditor).isActive()) {
                        // The popup is dismissed and then loses its content view and anchor, so it
                        // holds no reference to the old views.
                        @Suppress("DEPRECATION") with ((mentionHolder?.editor as MentionEditor).popup) {
                            window.dismiss()
                            window.contentView = null
                            anchor = null
                        }
                    }
            }
            (mentionHolder?.editor as MentionEditor).isSuppressed = suppressed
        }
        // This runs whether or not the editor text was changed, including when mentionHolder is
        // null.
        launch(dbDispatcher) { contactRepository.onContactMentioned(contact) }
    }

}
