package com.quaranix.messenger.android.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.search.SearchableItem
import app.search.SearchFiltersLoader
import kotlinx.coroutines.launch
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import util.debounce
import app.errors.ErrorStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.api.Chain
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import kotlin.coroutines.CoroutineContext

class SearchViewModel(
    private val coroutineCtx: CoroutineContext,
    val searchRepository: Chain,
    val errorHandler: ErrorStateViewModel,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * Built per access from the injected context plus this model's job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    private val job = Job()

    // Domain passed in through the saved state, pages by default.
    val domain: SearchDomain = savedStateHandle.get<SearchDomain>("searchDomain") ?: SearchDomain.PAGE

    /** The current search term. */
    val searchTerm = MutableLiveData<String>()
    /** The query field's text (TextChangeHandler kind 1): the search term. */
    val filterQuery get() = searchTerm
    /** The domain's filters as loaded (SearchFiltersLoader), fetched the first time a non-blank search runs. */
    val selection = MutableLiveData<MutableList<SearchFilter>>()
    val filters = MutableLiveData<MutableList<SearchFilter>>()

    /** The latest search's paged results (the results list observes them). */
    val results = MutableLiveData<LiveData<PagedList<SearchableItem>>>()

    /** Searches run 300 ms after the term last changed. */
    val debouncedTerm: LiveData<String>

    val noPermissionSubtitle: LiveData<String>

    /**
     * The synchronous set guarantees a value before the debounce starts; the posted empty value
     * re-emits it on the main thread.
     */
    init {
        searchTerm.value = ""
        filters.value = ArrayList()

        searchTerm.postValue("")

        // Each new debounced term replaces the previous inner block, so only the latest term's
        // search stays active. Blank terms run nothing.
        debouncedTerm = searchTerm.debounce(300L).switchMap { term ->
            liveData<String>(block = {
                emit(term)
                if (term.isBlank()) return@liveData
                if (selection.value == null) fetchSearchFilters()

                try {
                    // The domain is passed as its lowercase name, for example "page" for PAGE.
                    results.value = when (domain) {
                        SearchDomain.COMMUNITY -> searchRepository.getCommunities(
                            domain.name.lowercase(),
                            term
                        )
                        SearchDomain.PAGE -> searchRepository.getPages(domain.name.lowercase(),
                        term, getFilterIds())
                    }
                } catch (e: Exception) {
                    // A failed search leaves the current results as they are.
                }
            })
        }

        // Used by the activity when opening a community is refused.
        noPermissionSubtitle = getLiveString(R.string.shared_no_permission_subtitle)
    }

    /**
     * Returns null when there are no filters, meaning no filtering. A lone "ALL" entry becomes an
     * empty list. Two or more entries keep every id, including "ALL".
     */
    /** Loads the domain's filters once (the filter screen and the first search ask for them). */
    fun fetchSearchFilters() {
        viewModelScope.launch { SearchFiltersLoader(this@SearchViewModel).load() }
    }

    fun getFilterIds(): ArrayList<String>? {
        if (filters.value == null) {
            return null
        }

        return when (filters.value?.size) {
            0 -> null
            // a single selection may be the "ALL" placeholder, which is not a real filter
            1 -> filters.value
                ?.filter { it.id != "ALL" }
                ?.map { it.id } as ArrayList<String>?
            else -> filters.value
                ?.map { it.id } as ArrayList<String>?
        }
    }
}
