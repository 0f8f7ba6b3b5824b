/*
 * Drives the global search screen. Each call to search records the query, cancels the search still
 * running and collects a new search flow whose resources go to groupedResults; when no group
 * carries a result type, the suggestion texts also go to suggestions. The screen's other state is
 * derived from these holders: resultsLiveData from the query, searchResultsState from
 * groupedResults, and selectedFilterState from the filter chosen through setSearchType. Coroutines
 * run in viewModelScope, so clearing the view model stops any search still collecting.
 */
package com.quaranix.messenger.android.feature.globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker
import app.core.SafeMediatorLiveData
import app.api.SearchDataSource
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import search.results.CountUiModel
import search.results.FooterItem
import search.results.SearchType
import app.widget.GlobalSearchRepository
import app.data.repository.GlobalSearchSharedRepository
import com.quaranix.geiger.engage.android.R
import search.results.GlobalSearchGroupedUiModel
import app.api.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import unnamed.SwitchedFunction
import app.core.EventLiveData
import app.globalsearch.GlobalSearchTranslationsUiModel
import app.widget.SearchFlowBuilder
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import search.results.GlobalSearchEntityUiModel
import search.results.SuggestionItem

class GlobalSearchViewModel(
    val translationsRepository: TranslationsRepository,
    val globalSearchRepository: GlobalSearchRepository,
    val tracker: AnalyticsTracker,
    private val featureManager: FeatureManager,
    val globalSearchSharedRepository: GlobalSearchSharedRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * This is the search in flight; search cancels it before launching the next, so an older
     * term's results stop arriving once its collection is cancelled.
     */
    var searchJob: Job? = null

    private val searchDataSource: SearchDataSource = globalSearchRepository

    val groupedResults: MutableLiveData<Resource<List<GlobalSearchGroupedUiModel>>> = MutableLiveData()

    /** Suggested terms of a search that found nothing. */
    val suggestions: MutableLiveData<List<String>?> = MutableLiveData()

    val entityClicks: EventLiveData<GlobalSearchEntityUiModel> = EventLiveData()

    private val selectedFilter: MutableLiveData<SearchType> = MutableLiveData(SearchType.EVERYTHING)

    /** Selects the filter (the type chips and "show all" footers). */
    fun setSearchType(type: SearchType) {
        selectedFilter.value = type
    }

    /**
     * This emits only when the filter differs from the previous one, so choosing the current
     * filter again does not notify observers.
     */
    val selectedFilterState: LiveData<SearchType> = selectedFilter.distinctUntilChanged()
    val queryLiveData: MutableLiveData<String> = MutableLiveData()
    val searchPager: SafeMediatorLiveData<GlobalSearchTranslationsUiModel> = SafeMediatorLiveData()

    /** True while there is no query: the screen then offers the search field instead of results. */
    val resultsLiveData: LiveData<Boolean> = queryLiveData.map { it.isBlank() }

    val searchResultsState = groupedResults.map(SwitchedFunction(this, 29))

    val title: String = translationsRepository.getString(R.string.global_search_title)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /** The grouped search over all types: its loading, payload or error state goes to groupedResults. */
    fun search(term: String) {
        queryLiveData.value = term
        searchJob?.cancel()
        searchJob = launch {
            flow { SearchFlowBuilder(globalSearchRepository, term).collectSearch(this) }.collect { resource ->
                @Suppress("UNCHECKED_CAST")
                groupedResults.value = resource as Resource<List<GlobalSearchGroupedUiModel>>
                // Resources without data, such as loading or error states, update only
                // groupedResults and leave suggestions as they were.
                val groups = resource.data ?: return@collect
                // Without hits the payload holds only the suggestion group.
                if (groups.none { it.globalSearchResultType != null }) {
                    // Every item of the first group is cast to SuggestionItem, so any other item
                    // type throws here; an empty groups list sets suggestions to null.
                    suggestions.value = groups.firstOrNull()?.result?.map { (it as SuggestionItem).text }
                }
            }
        }
    }

    companion object {
    /**
     * Builds one section: the count header, then the items, then a footer for the type when
     * unreadCount is above 3. For example, size 10, unreadCount 5 and two items give header, item,
     * item, footer, while an unreadCount of 3 leaves the footer out.
     */
    fun buildSearchItems(size: Int, unreadCount: Int, items: List<Any>, type: SearchType): ArrayList<Any> {
        return arrayListOf<Any>().apply {
            add(CountUiModel(size, unreadCount))
            addAll(items)

            // A footer is only shown when there are more than three results
            if (unreadCount > 3) {
                add(FooterItem(type))
            }
        }
    }
    }

    /**
     * Returns true only when the stored key_new_global_search switch is on (false when unset), the
     * global permissions include SEARCH and at least one domain pattern matches the stored domain.
     * The checks stop at the first one that fails.
     */
    fun isNewGlobalSearchEnabled(): Boolean {
        val sharedPrefStorage = featureManager.sharedPrefsStorage
        return sharedPrefStorage.rxPreferences.getBoolean("key_new_global_search", false).get() &&
            sharedPrefStorage.globalPermissions.contains("SEARCH") &&
            (FeatureManager.domainPatterns.none { it.matches(sharedPrefStorage.domain) }.not())
    }
}
