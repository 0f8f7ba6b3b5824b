package app.search

import com.quaranix.messenger.android.io.persistence.data.SearchFilter

/** Takes a search filter off the selection; SearchFragment and SearchFilterFragment implement it. */
interface FilterRepository {
    fun deleteFilter(searchFilter: SearchFilter)
}
