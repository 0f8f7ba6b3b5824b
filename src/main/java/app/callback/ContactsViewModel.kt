/*
 * Backs the contacts screens. It turns a search string into a SQL filter over contact rows, pages
 * the matching contacts from the database and exposes them through one mediator that outlives each
 * query's paged list. It also holds translated titles and the picker's selection and close
 * signals. It removes new colleagues on the database executor, then posts an invalidation.
 * mediatorResult and listState emit nothing until setSearchQuery has been called.
 */
package app.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.api.TranslationsRepository
import app.content.ContactItemWrapper
import app.content.NewColleagueItem
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.feed.ContactSyncRepository
import app.persistence.dao.ContactDao2
import app.persistence.dao.EntityDao
import io.reactivex.disposables.CompositeDisposable
import com.quaranix.geiger.engage.android.R
import java.util.concurrent.Executor
import io.reactivex.Scheduler

class ContactsViewModel(mainScheduler: Scheduler, contactsInteractor: ContactSyncRepository,
                        val viewModelErrorHandler: ErrorStateViewModel,
                        private val contactDao: ContactDao2,
                        val newColleagues: LiveData<PagedList<NewColleagueItem>>,
                        val newColleagueDao: EntityDao,
                        private val dbExecutor: Executor,
                        private val sharedPrefsStorage: SharedPrefsStorage,
                        private val includeSelf: Boolean,
                        translationsRepository: TranslationsRepository) : ViewModel() {

  val colleaguesTitle = translationsRepository.getString(R.string.tab_colleagues_title, *emptyArray<Any>())
  val createGroupTitle = translationsRepository.getString(R.string.messaging_create_group_channel)
  val createChannelTitle = translationsRepository.getString(R.string.messaging_create_channel_title)
  val createGroupChannelText = translationsRepository.observeTranslation(R.string.messaging_create_group_channel)

  private val queryLiveData: MutableLiveData<String> = MutableLiveData()
  /**
   * The paged list for the current query, kept so that it can be detached from the mediator when
   * the query changes.
   */
  private var resultLiveData: LiveData<PagedList<ContactItemWrapper>>? = null

  /**
   * Observers subscribe here once, while the source behind it is swapped on each new query.
   */
  val mediatorResult: MediatorLiveData<PagedList<ContactItemWrapper>> = MediatorLiveData()

  private val disposables: CompositeDisposable = CompositeDisposable()

  private var searchQuery: String = ""

  /** The list's state for the single-channel picker's layout (CreateChannelContactsFragment): empty or filled. */
  val listState: LiveData<app.paging.UIPagedListState> =
    mediatorResult.map { if (it.isEmpty()) app.paging.UIPagedListState.EMPTY else app.paging.UIPagedListState.FILLED }

  // The picker's bottom bar and done item hand their choice here (the group choice, which the picker observes; close or not).
  val selectedContact = MutableLiveData<Any>()
  val closeDetail = MutableLiveData<Boolean>()

  fun selectContact(state: Any) {
    selectedContact.value = state
  }

  fun closeDetailFragment(close: Boolean) {
    closeDetail.value = close
  }

  /** A screen's handle for building this model (CreateChannelContactsFragment: buildForSingleChannelContactsList). */
  class Factory(val owner: Any)

  /** Posted when a new colleague is removed from the strip, so the contact list is refreshed with it. */
  val contactsInvalidated = MutableLiveData<Unit>()

  /** Removes the swiped new colleague (its newColleagues row) on the database executor. */
  fun removeNewColleague(position: Int) {
    /**
     * Does nothing when the list isn't loaded, the position is out of range or the row is a
     * placeholder.
     */
    val colleague = newColleagues.value?.getOrNull(position)?.newColleague ?: return
    /**
     * The update runs on the database thread, which is why the signal uses postValue rather than
     * setting the value.
     */
    dbExecutor.execute {
      // The shared compiled statement is released in finally, even when the update throws.
      val statement = newColleagueDao.updateStatementKind2.acquire()
      try {
        statement.bindString(1, colleague.id)
        statement.executeUpdateDelete()
      } finally {
        newColleagueDao.updateStatementKind2.release(statement)
      }
      contactsInvalidated.postValue(Unit)
    }
  }

  override fun onCleared() {
    disposables.clear()
  }

  fun setSearchQuery(value: String) {
    // The null check makes the first call build a list even for an empty query that equals the
    // initial value.
    if (searchQuery != value || resultLiveData == null) {
      searchQuery = value

      val resultLiveData = this.resultLiveData
      val result = this.mediatorResult

      if (resultLiveData != null) {
        // Detaching the old list stops its late pages from overwriting the new query's results.
        result.removeSource(resultLiveData)
      }

      // Splits on single spaces, trims the pieces and drops empty ones: " ann  lee " gives ["ann",
      // "lee"].
      val queries = searchQuery.split(" ")
        .asSequence()
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .toList()

      // Rows with the stored user id are excluded unless the current user should be listed.
      val selfName = if (includeSelf) { "" } else { "contact.id != \"${sharedPrefsStorage.userId}\"" }

      // With no terms, "1 = 1" matches every row.
      val selfQuery = if (queries.isEmpty()) { "1 = 1" } else {
        // Terms are joined with AND, so for "ann lee" a contact must contain "ann" in one of the
        // six columns and "lee" in one of them.
        queries.joinToString(separator = " AND ") {
          // double quotes are doubled so the term stays inside the SQL string literal
          val term = it.replace("\"", "\"\"")
          "((displayName LIKE \"%$term%\") OR (jobTitle LIKE \"%$term%\") OR (department LIKE \"%$term%\")" +
            " OR (location LIKE \"%$term%\") OR (email LIKE \"%$term%\") OR (slug LIKE \"%$term%\") )"
        }
      }

      // With user id u1, this gives contact.id != "u1" AND ((displayName LIKE "%ann%") OR ...).
      val finalQuery = if (selfName.isNotBlank()) {
        "$selfName AND $selfQuery"
      } else { selfQuery }

      val dataSource = contactDao.uniqueActiveContacts(finalQuery, "")
        .map {
          ContactItemWrapper(it as app.content.Contact)
        }

      // Pages of 80 rows are fetched on the database executor.
      val pagedList = LivePagedListBuilder(dataSource, 80).setFetchExecutor(dbExecutor).build()
      this.resultLiveData = pagedList

      // Each list the current source emits is forwarded unchanged to the mediator.
      result.addSource(pagedList) { result.value = it }
    }
  }

}
