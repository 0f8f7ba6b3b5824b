/*
 * Builds a paged, live conversation search from free text and forwards each resulting PagedList to
 * appComponent.conversations. Non-blank space-separated terms become LIKE filters over title and
 * accounts.handle, and pages of 20 load on fetchExecutor. The file-level activeSearchList keeps
 * the last list so that the next search can detach it.
 */
package app.state

import android.database.DatabaseUtils
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.delay

private var activeSearchList: LiveData<PagedList<Conversation>>? = null

suspend fun SearchPageLoader(appComponent: ApplicationComponent, query: CharSequence?) {
    // delay is cancellable, so cancelling the calling coroutine within these 150 ms stops the
    // search before any query is built.
    delay(150)
    val normalizedQuery = query?.toString() ?: ""
    val queryParams = normalizedQuery.split(" ").asSequence().map { queryTerm ->
        queryTerm.replace("*".toRegex(), "")
    }.filter { sl ->
        sl.isNotBlank()
    }.toList()

    // With no terms, every row matches. Otherwise each term becomes an escaped, quoted literal
    // wrapped in %, and the terms are ANDed. For example, terms ab and cd give (title like '%ab%'
    // OR accounts.handle like '%ab%') AND the same clause for '%cd%'.
    val queryWhere = if (queryParams.isEmpty()) "1 = 1"
    else queryParams
        .joinToString(" AND ") { queryFragment ->
            val pattern = DatabaseUtils.sqlEscapeString("%$queryFragment%")
            "(title like $pattern OR accounts.handle like $pattern)"
        }
    val extraWhere = ""
    val conversationWhere = if (extraWhere.isNotBlank()) "$extraWhere AND $queryWhere" else queryWhere
    val factory = appComponent.searchDao.query(conversationWhere, "interactions DESC, ").map {
        Conversation.fromDb(it)
    }
    val pagedListConfig : PagedList.Config = with(PagedList.Config.Builder()) {
        setPageSize(20)
        build()
    }
    LivePagedListBuilder(factory, pagedListConfig)
        .setFetchExecutor(appComponent.fetchExecutor)
        .build()
        .apply {
            // Removes only the lifecycleOwner's observers from the previous list, so that list
            // stops feeding conversations before the new one is observed.
            activeSearchList?.removeObservers(appComponent.lifecycleOwner)
            activeSearchList = this
            if (!hasActiveObservers())
                observe(
                    appComponent.lifecycleOwner,
                    ObserverAdapter<PagedList<Conversation>> {
                        appComponent.conversations.postValue(it)
                    }
                )
        }
}
