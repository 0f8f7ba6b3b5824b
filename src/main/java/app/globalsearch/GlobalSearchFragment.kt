/*
 * Runs the global search screen: a results list, a row of type filter chips, and an empty state
 * with suggestion chips. onViewCreated wires LiveData from GlobalSearchViewModel and a flow from
 * GlobalSearchViewModel2 into the adapter and views. Queries come from the toolbar SearchView or a
 * tapped suggestion, and isNewGlobalSearchEnabled picks which view model runs them. Picking a
 * type, by chip or by a footer "show all", goes through setSearchType. selectedFilterState then
 * either resubmits the grouped results or starts a SearchLauncher, whose job is kept in
 * typeSearch. Translations are gathered into one model that searchPager publishes to the layout.
 */
package app.globalsearch

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.geiger.engage.android.R
import app.databinding.FragmentGlobalSearchBinding
import app.databinding.ViewHomeToolbarBinding
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel
import search.results.SearchTimelinePostEntity
import search.results.FooterItem
import search.results.GlobalSearchEntityUiModel
import search.results.SearchBlogArticleEntity
import search.results.SearchEventEntity
import search.results.SearchFileEntity
import search.results.SearchSenderEntity
import search.results.SearchWikiArticleEntity
import search.results.GlobalSearchGroupedUiModel
import search.results.SearchType
import com.quaranix.messenger.android.feature.home.HomeActivity
import app.api.Resource
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.content.News
import app.util.dp
import app.db.migration.SharedPrefsStorage
import app.feature.main.GlobalSearchViewModel2
import app.filedetails.FileInfo
import app.flow.collectWithLifecycle
import io.noties.markwon.Markwon as MarkdownRenderer
import by.kirich1409.viewbindingdelegate.viewBinding
import app.views.fadeOut
import app.views.show
import app.views.setVisible
import allapps.HiltFragmentBase
import app.globalsearch.GlobalSearchAdapter2 as TypesAdapter

/**
 * Besides lifecycle and menu callbacks, its only overrides are selectSearchType and
 * setScrollVisible, which serve the two listener interfaces.
 */
@AndroidEntryPoint
class GlobalSearchFragment : HiltFragmentBase(R.layout.fragment_global_search, 10), TypeChipListener, SearchScrollListener {

    /**
     * Holds query, filter, results, suggestions and translations state; it is scoped to this
     * fragment, so it survives configuration changes but not the fragment's removal.
     */
    val viewModel by viewModels<GlobalSearchViewModel>()

    /**
     * Bound lazily to the fragment's view, so it may only be read while the view exists, from
     * onViewCreated on.
     */
    val binding by viewBinding(FragmentGlobalSearchBinding::bind)

    /**
     * Must be assigned before onViewCreated, because setupViews attaches it first and the
     * observers below submit to it.
     */
    lateinit var adapter: GlobalSearchAdapter

    /**
     * The order of its types defines the chip row, and the filterChips listener indexes into that
     * same list.
     */
    @Inject
    lateinit var chipAdapter: TypesAdapter

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var markdownRenderer: MarkdownRenderer

    /**
     * Set in onCreateOptionsMenu and null before then, so the input click and hideSearchResults
     * leave it alone until the menu exists.
     */
    var globalSearchMenuItem: MenuItem? = null
    /**
     * The running single-type search; it is cancelled before each new filter choice, so only the
     * latest type keeps paging.
     */
    private var typeSearch: Job? = null
    val suggestionsLazy = lazy {
        mutableListOf<String>()
    }
    /**
     * Resolved through Koin rather than Hilt on the first read of value; it serves the new search
     * path's getResults and uiState.
     */
    private val searchRepositoryLazy: Lazy<GlobalSearchViewModel2> = viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must be attached before any observer below can push data into it.
        setupViews()

        val binding = this.binding
        // Lets the data-bound expressions, such as translations, follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Each publish of the shared translations model rebinds the layout's translations
        // variable.
        viewModel.searchPager.observe(
            viewLifecycleOwner,

            { translations ->

                binding.translations = translations

            }

        )

        // Chip ids are SearchType.id values, and this lookup treats id minus one as the index into
        // chipAdapter.types. Each type's id must therefore be its position plus one: the chip with
        // id 3 selects types[2].
        binding.filterChips.setOnCheckedChangeListener { group, _ ->
            viewModel.setSearchType(chipAdapter.types[binding.filterChips.checkedChipId - 1])
        }

        // Only true acts; it hides the results card and brings back the toolbar search item, and
        // false is ignored.
        viewModel.resultsLiveData.observe(viewLifecycleOwner, { hide ->

            if (hide) {
                hideSearchResults()
            }

        })

        viewModel.tracker.trackScreen("Search")

        // Tapping the fake input expands the toolbar SearchView, and its expand listener then
        // hides the results.
        binding.searchInput.setOnClickListener {
            globalSearchMenuItem?.expandActionView()
        }
        binding.searchInput.hint = viewModel.translationsRepository.getString(R.string.global_search_title)

        // Adds a second searchPager observer, so every translations publish also shows the chip
        // row.
        observeSearchEnabled(true)

        (viewModel.groupedResults as MutableLiveData<Resource<List<GlobalSearchGroupedUiModel>>>).observe(
            viewLifecycleOwner,
            { resource ->
                adapter.submitResults(resource)
                // Hits show the type chips again and put away an earlier search's no-match texts.
                if (resource.data?.any { it.globalSearchResultType != null } == true) { setScrollVisible(true); showSuggestions(null, false) }
            }
        )

        // New search path: each state from GlobalSearchViewModel2 replaces the adapter's state,
        // with collection tied to the view's lifecycle.
        searchRepositoryLazy.value.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.submitNewSearchState(state)
        }

        // Any suggestions list opens the empty state; its texts and chips appear only when the
        // list has entries.
        viewModel.suggestions.observe(viewLifecycleOwner, { suggestions ->
            showSuggestions(suggestions, true)
        })

        viewModel.entityClicks.observe(viewLifecycleOwner, { entity ->
            handleEntityClick(entity)
        })

        // A type chip or "show all" pages through that type's results (SearchLauncher); everything shows the
        // grouped results again.
        viewModel.selectedFilterState.observe(viewLifecycleOwner, { type ->
            val term = viewModel.queryLiveData.value ?: return@observe
            // Cancelled before either branch, so paging for a previous type stops even when
            // switching back to everything.
            typeSearch?.cancel()
            // Reuses the cached grouped results without searching again; if none have arrived yet,
            // nothing is resubmitted.
            if (type == SearchType.EVERYTHING) viewModel.groupedResults.value?.let { adapter.submitResults(it) }
            else typeSearch = launch { SearchLauncher(this@GlobalSearchFragment, term, type)() }
        })

        // One mutable instance is shared by every translation source below, and each source
        // republishes this same object.
        val seeAllData = GlobalSearchTranslationsUiModel()
        // Every field starts as null, so the layout shows a text only once its translation has
        // arrived.
        seeAllData.run {
            seeAll = null
            searchHint = null
            startSearch = null
            everything = null
            timelinePosts = null
            pages = null
            communities = null
            events = null
            files = null
            blogArticles = null
            wikiArticles = null
            zeroMatchText = null
            didYouMeanText = null
            otherwiseText = null
            suggestionsText = null
        }

        // Every translation fills its own field and republishes the whole set.
        viewModel.run {
            translationsRepository.run {

                // Because the same instance is published each time, observers see partial models:
                // after only this title arrives, searchHint is set and the other fourteen fields
                // are still null.
                searchPager.addSourceSafely(getTranslation(R.string.global_search_title)) {
                    seeAllData.searchHint = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_show_all_button)) {
                    seeAllData.seeAll = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_hint)) {
                    seeAllData.startSearch = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_everything)) {
                    seeAllData.everything = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_pages)) {
                    seeAllData.pages = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_communities)) {
                    seeAllData.communities = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_events)) {
                    seeAllData.events = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_posts)) {
                    seeAllData.timelinePosts = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_files)) {
                    seeAllData.files = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_blogs)) {
                    seeAllData.blogArticles = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_chip_wikis)) {
                    seeAllData.wikiArticles = it
                    searchPager.value = seeAllData
                }
                // Unlike the others, this translation is requested with an extra argument.
                searchPager.addSourceSafely(getTranslation(R.string.global_search_empty_error_term_did_not_match, " ")) {
                    seeAllData.zeroMatchText = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_empty_error_did_you_mean)) {
                    seeAllData.didYouMeanText = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_empty_error_otherwise)) {
                    seeAllData.otherwiseText = it
                    searchPager.value = seeAllData
                }
                searchPager.addSourceSafely(getTranslation(R.string.global_search_empty_error_suggestions)) {
                    seeAllData.suggestionsText = it
                    searchPager.value = seeAllData
                }
            }
        }

        // Chips are created only after the checked-change listener above is in place.
        setupSearchTypeChips()
        binding.resultsList.layoutManager = LinearLayoutManager(context)

    }


    override fun onResume() {
        super.onResume()

        // Only the two known hosts get app-bar changes; any other host yields null, and the
        // toolbar is left untouched.
        val toolbarBinding: ViewHomeToolbarBinding? = when (activity) {

            is HomeActivity -> {

                val homeActivity = activity as HomeActivity
                homeActivity.binding.appBar.run {
                    // Expands the app bar with animation and makes it lift according to the scroll
                    // of the view with id searchRecyclerView.
                    setExpanded(true, true)
                    liftOnScrollTargetViewId = R.id.searchRecyclerView
                }

                // The home screen's floating button is hidden while search is shown.
                homeActivity.binding.floatActionButton.fadeOut(200L)

                homeActivity.toolbarBinding

            }
            is GlobalSearchActivity -> {

                (activity as GlobalSearchActivity).binding.appBar.run {
                    setExpanded(true, true)
                    liftOnScrollTargetViewId = R.id.searchRecyclerView
                }
                (activity as GlobalSearchActivity).toolbarBinding
            }
            else -> {
                null
            }
        }

        // The title text and both content descriptions take the view model's title, and the avatar
        // is shown.
        toolbarBinding?.run {
            title.text = viewModel.title
            title.contentDescription = viewModel.title
            val appbarImage = titleImageWhitelabel
            appbarImage.contentDescription = viewModel.title
            avatar.root.show()
        }
    }


    /** The type chips' icon and chip row under the names CallbackDispatcher kind 25 calls. */
    fun iconDrawable(type: SearchType?) = getSearchTypeIcon(type)
    fun addFilterChip(icon: Drawable?, label: String, type: SearchType, isSelected: Boolean) = addSearchTypeChip(icon, label, type, isSelected)

    /**
     * The search bar's context resolves the drawable; null, EVERYTHING and any unlisted type all
     * get the everything icon.
     */
    private fun getSearchTypeIcon(type: SearchType?): Drawable? {
        val ctx = binding.searchBar.context

        return ContextCompat.getDrawable(
            ctx,
            when (type) {
                SearchType.PAGES -> R.drawable.ic_global_search_type_pages
                SearchType.COMMUNITIES -> R.drawable.ic_global_search_type_communities
                SearchType.EVENTS -> R.drawable.ic_global_search_type_event
                SearchType.TIMELINE_POSTS -> R.drawable.ic_global_search_type_timeline_posts
                SearchType.BLOG_ARTICLES -> R.drawable.ic_global_search_type_blog_articles
                SearchType.WIKI_ARTICLES -> R.drawable.ic_global_search_type_wiki_articles
                SearchType.FILES -> R.drawable.ic_global_search_type_files
                else -> R.drawable.ic_global_search_type_everything
            }
        )
    }

    /**
     * show controls only the outer empty-state layout, and old chips are always removed first. The
     * no-results text, chip row and title appear only with a non-empty list, so
     * showSuggestions(null, false) clears and hides everything.
     */
    fun showSuggestions(suggestions: List<String>?, show: Boolean) {
        binding.emptyStateLayout.setVisible(show)
        binding.tagChips.removeAllViews()
        suggestions?.forEach { suggestion ->
            binding.tagChips.addView(Chip(
                context,
                null,
                R.attr.SuggestionsChipChoiceStyle
            ).apply {
                text = suggestion
                chipStrokeWidth = 1.dp.toFloat()
                setOnClickListener {
                    // A tapped suggestion runs as a new query across all types.
                    search(suggestion)
                }
            })
        }
        binding.noResultsText.setVisible(
            suggestions != null && suggestions.isNotEmpty()
        )
        binding.tagChips.setVisible(
            suggestions != null && suggestions.isNotEmpty()
        )
        binding.resultsTitle.setVisible(
            suggestions != null && suggestions.isNotEmpty()
        )

    }

    /**
     * Resets the filter to everything before querying. The new path also passes the stored user id
     * and default language, while the old path passes only the term.
     */
    fun search(tag: String) {
        viewModel.setSearchType(SearchType.EVERYTHING)

        if (viewModel.isNewGlobalSearchEnabled()) {
            searchRepositoryLazy.value.run {
                getResults(
                    tag,
                    sharedPrefsStorage.userId,
                    sharedPrefsStorage.defaultLanguage
                )
            }
        } else {

            viewModel.search(tag)

        }
    }

    /**
     * The flag is captured once. Every later translations publish sets the chip row's visibility
     * to it, and each call adds another observer.
     */
    fun observeSearchEnabled(search: Boolean) {

        viewModel.searchPager.observe(viewLifecycleOwner, {
            setScrollVisible(search)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.global_search_menu, menu)


        val searchItem = menu.findItem(R.id.globalSearch)

        searchItem?.run {

            this@GlobalSearchFragment.globalSearchMenuItem = this

            // The item stays hidden until hideSearchResults shows it.
            isVisible = false

            // The menu item must use the AppCompat SearchView as its action view, or this cast
            // throws.
            val searchView = actionView as SearchView

            // A very large max width lets the expanded SearchView span the whole toolbar.
            searchView.maxWidth = 10000

            searchView.setIconifiedByDefault(true)

            // Query text changes and submits go to SearchQueryListener, which gets this fragment
            // and the view.
            searchView.setOnQueryTextListener(
                SearchQueryListener(this@GlobalSearchFragment, searchView)
            )

            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    // Returning true lets the expansion go ahead after the results are hidden.
                    hideSearchResults()
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    // Collapsing closes the dedicated search activity; in HomeActivity only the
                    // item collapses.
                    if (requireActivity() is GlobalSearchActivity) (requireActivity() as GlobalSearchActivity).finish()
                    return true
                }
            })

        }

    }

    /**
     * The home tabs are hidden only when hosted by HomeActivity; the rest runs for any host.
     */
    fun hideSearchResults() {
        if (activity is HomeActivity) {
            val tabLayout = (activity as HomeActivity).binding.tabs
            tabLayout.visibility = View.GONE
        }
        globalSearchMenuItem?.isVisible = true
        binding.resultsCard.visibility = View.GONE
        binding.content.setBackgroundResource(R.color.n50)
        binding.content.show()
    }

    private fun addSearchTypeChip(
        icon: Drawable?,
        label: String,
        type: SearchType,
        isSelected: Boolean,
    ) {

        val chip = Chip(
            context,
            null,
            R.attr.ChipChoiceStyle
        ).apply {
            // This id links the chip to the filterChips listener's index lookup and to check(id)
            // in selectSearchType.
            id = type.id
            text = label
            chipStrokeWidth = 1.dp.toFloat()
            chipIcon = icon
            // The checked tick is hidden, so only the type icon marks the chip.
            isCheckedIconVisible = false
            isChipIconVisible = true
            isChecked = isSelected
        }
        binding.filterChips.addView(chip)
    }

    /**
     * Footer "show all" taps land here: the matching chip is checked and scrolled into view, and
     * the type is also set directly.
     */
    override fun selectSearchType(type: FooterItem) {
        val searchType = type.searchType
        binding.filterChips.run {
            val id = searchType.id
            check(id)
            // After check(id), checkedChipId is that chip; its left and top within the chip group
            // become the scroll target.
            findViewById<Chip>(checkedChipId).run {
                binding.filterScroll.smoothScrollTo(
                    left, top
                )
            }
        }
        viewModel.setSearchType(type.searchType)
    }

    fun handleEntityClick(entity: GlobalSearchEntityUiModel) {
        // A sender whose type is neither page nor workspace opens nothing, comments open their id
        // in the browser, and any other entity type is ignored.
        when (entity) {
            is SearchBlogArticleEntity -> navigator().openNews(
                News(entity.id, entity.appId, entity.senderId)
            )
            is SearchWikiArticleEntity -> navigator().openWikiApp(wikiArticleId = entity.id, wikiAppId = entity.appId, senderId = entity.senderId)
            is SearchFileEntity -> navigator().openFileDetails(FileInfo(entity.id, entity.parentId, entity.senderId, null))
            is SearchSenderEntity -> when (entity.senderType) {
                "page" -> navigator().openPageSubscription(entity.idOrSlug)
                "workspace" -> navigator().openCommunity(entity.idOrSlug)
            }
            is SearchEventEntity -> navigator().openEventDetails(entity.idOrSlug)
            is GlobalSearchEntityUiModel.CommentEntity -> navigator().openInBrowser(entity.id)
            is SearchTimelinePostEntity -> navigator().openTimelineItem(entity.id)
            else -> Unit
        }
    }

    // The results list shows the injected adapter.
    private fun setupViews() {
        binding.resultsList.adapter = adapter
    }

    // One chip per search type, "everything" checked; each labelled with its chip's translation.
    private fun setupSearchTypeChips() {
        // The when has no else branch, so each new SearchType value needs a label here.
        chipAdapter.types.forEach { type ->
            val label = when (type) {
                SearchType.EVERYTHING -> R.string.global_search_chip_everything
                SearchType.PAGES -> R.string.global_search_chip_pages
                SearchType.COMMUNITIES -> R.string.global_search_chip_communities
                SearchType.EVENTS -> R.string.global_search_chip_events
                SearchType.TIMELINE_POSTS -> R.string.global_search_chip_posts
                SearchType.BLOG_ARTICLES -> R.string.global_search_chip_blogs
                SearchType.WIKI_ARTICLES -> R.string.global_search_chip_wikis
                SearchType.FILES -> R.string.global_search_chip_files
            }
            addSearchTypeChip(getSearchTypeIcon(type), viewModel.getString(label), type, type == SearchType.EVERYTHING)
        }
    }

    override fun setScrollVisible(show: Boolean) {
        // Hides or shows the whole scrollable chip row, not single chips.
        binding.filterScroll.setVisible(show)
    }

}
