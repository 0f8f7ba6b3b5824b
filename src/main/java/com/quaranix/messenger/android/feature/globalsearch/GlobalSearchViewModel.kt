package com.quaranix.messenger.android.feature.globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker as MixpanelManager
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

class GlobalSearchViewModel(
    val translationsRepository: TranslationsRepository,
    globalSearchRepository: GlobalSearchRepository,
    val tracker: MixpanelManager,
    private val featureManager: FeatureManager,
    val globalSearchSharedRepository: GlobalSearchSharedRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    private var job: Job? = null

    /**
     * The same repository instance, used here only through its SearchDataSource interface.
     */
    private val searchDataSource: SearchDataSource = globalSearchRepository

    val resultsLiveData: MutableLiveData<Resource<List<GlobalSearchGroupedUiModel>>> = MutableLiveData()

    /**
     * Every new screen starts with the EVERYTHING filter selected.
     */
    private val selectedFilter: MutableLiveData<SearchType> = MutableLiveData(SearchType.EVERYTHING)

    /** Selects the filter (the type chips and "show all" footers). */
    fun setSearchType(type: SearchType) {
        selectedFilter.value = type
    }

    /**
     * Selecting the filter that is already active does not notify observers again.
     */
    val selectedFilterState: LiveData<SearchType> = selectedFilter.distinctUntilChanged()
    val queryLiveData: MutableLiveData<String> = MutableLiveData()
    val searchPager: SafeMediatorLiveData<Any> = SafeMediatorLiveData()

    val searchResultsState = resultsLiveData.map(SwitchedFunction(this, 29))

    val title: String = translationsRepository.getString(R.string.global_search_title)

    /**
     * Coroutines launched on this scope use viewModelScope's context, so they are cancelled when
     * the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    companion object {
    /**
     * The count row always comes first, then the items, then an optional footer. For example, 5
     * items with unreadCount 4 give 7 entries: count, five items, footer.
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
     * All three conditions must hold. The preference defaults to false when unset, and the last
     * clause is true when at least one domain pattern matches the stored domain.
     */
    fun isNewGlobalSearchEnabled(): Boolean {
        val sharedPrefStorage = featureManager.sharedPrefsStorage
        return sharedPrefStorage.rxPreferences.getBoolean("key_new_global_search", false).get() &&
            sharedPrefStorage.globalPermissions.contains("SEARCH") &&
            (FeatureManager.domainPatterns.none { it.matches(sharedPrefStorage.domain) }.not())
    }
}
