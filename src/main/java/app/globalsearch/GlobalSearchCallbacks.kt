/*
 * Dispatches the global search fragment's callbacks, with one instance per kind, each invoked with
 * a single argument whose type depends on that kind. Kind 0 starts a search for a non-empty query,
 * kind 1 renders each Resource state, and kind 2 folds a Result into a Resource that it posts to
 * the view model's searchResults. Kind 3 copies grouped results into the grouped adapter, and kind
 * 4 switches the list between the grouped and filtered adapters. Any other kind maps a
 * GlobalSearchResponse to a Payload of grouped models, which is why kind 5 is handed to fold by
 * kind 2. Only that last kind returns something other than Unit, and only kind 1 uses the shared
 * suggestionsObserver field.
 */
package app.globalsearch

import allapps.ValueProvider
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api.LoadingEvent
import app.api.NotificationError
import app.api.Payload
import app.api.Resource
import app.data.response.BlogArticleItem
import app.data.response.EventItem
import app.data.response.FileItem
import app.data.response.GlobalSearchResponse
import app.data.response.PageItem
import app.data.response.TimelineItem
import app.data.response.WikiArticleItem
import app.data.response.WorkspaceItem
import app.views.toVisibility
import app.wiki.DefinitionFactory
import com.quaranix.geiger.engage.android.R
import model2.Result
import kotlinx.coroutines.launch
import search.results.GlobalSearchEntityUiModel
import search.results.SuggestionItem
import search.results.GlobalSearchGroupedUiModel
import search.results.SearchBlogArticleEntity
import search.results.SearchEventEntity
import search.results.SearchFileEntity
import search.results.SearchSenderEntity
import search.results.SearchTimelinePostEntity
import search.results.SearchType
import search.results.SearchWikiArticleEntity
import unnamed.CallbackDispatcher

// Callbacks of the global search fragment, selected by [kind].
internal class GlobalSearchCallbacks(
    private val fragment: GlobalSearchFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    // Observer added for the latest payload with results.
    private var suggestionsObserver: CallbackDispatcher? = null

    /**
     * Returns Unit for kinds 0 to 4 and a Payload for every other kind; the argument is cast
     * without a check, so a value of the wrong type for the kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // A null or empty query is ignored, so no search starts and whatever is shown stays as
            // it is.
            0 -> { p1 as String?
                if (!p1.isNullOrEmpty()) fragment.search(p1)
                Unit }
            1 -> { p1 as Resource<*>
                // Called before the state is inspected, so it runs for loading, payload and error
                // alike.
                fragment.observeSearchEnabled(false)
                when (p1) {
                    is LoadingEvent -> {
                        // Loading shows the progress bar, clears the suggestions and calls
                        // setScrollVisible(false) until a payload or an error arrives.
                        fragment.binding.loadingProgress.visibility = View.VISIBLE
                        fragment.showSuggestions(emptyList(), false)
                        fragment.setScrollVisible(false)
                    }
                    is Payload -> {
                        // The payload is taken as a list of grouped models without a type check.
                        val data = p1.data as List<GlobalSearchGroupedUiModel>?
                        fragment.binding.loadingProgress.visibility = View.GONE
                        // One group with a resultType is enough to pick the results path; the list
                        // is treated as suggestions only when no group has a resultType.
                        if (data!!.any { it.resultType != null }) {
                            // requireNoNulls throws IllegalArgumentException if any group lacks a
                            // type, so on this path every group must carry a resultType.
                            val options = data.map { it.resultType }.requireNoNulls()
                            // The observer from the previous payload is removed before a new one
                            // is added, so only the latest options are observed.
                            suggestionsObserver?.let { fragment.viewModel.suggestions.removeObserver(it) }
                            val observer = CallbackDispatcher(25, fragment, options)
                            suggestionsObserver = observer
                            // Observing with viewLifecycleOwner also removes the observer when the
                            // fragment's view is destroyed, so it never outlives that view.
                            fragment.viewModel.suggestions.observe(
                                fragment.viewLifecycleOwner,
                                observer,
                            )
                            // Results path: the list's visibility is set from true and
                            // setScrollVisible(true) is called.
                            fragment.binding.resultsList.visibility = true.toVisibility()
                            fragment.setScrollVisible(true)
                        } else {
                            // Suggestions path: the results list is hidden, and the suggestion
                            // texts come from the first group holding at least one SuggestionItem.
                            fragment.binding.resultsList.visibility = false.toVisibility()
                            // Records whether the real suggestions reached showSuggestions, so
                            // that any failure falls back to showSuggestions(null, true).
                            var suggestionsShown = false

                            try {
                                // first throws NoSuchElementException when no group holds a
                                // SuggestionItem, and the cast throws ClassCastException when that
                                // group also holds other item types; both are caught below.
                                // Example: a group whose result is one SuggestionItem with text
                                // "x" gives ["x"], while groups whose results are all null take
                                // the fallback.
                                val suggestions = data.first { it.result?.any { it is SuggestionItem } ?: false }.result?.map { (it as SuggestionItem).text }
                                try {
                                    // A failure inside showSuggestions is swallowed as well, which
                                    // leaves suggestionsShown false.
                                    fragment.showSuggestions(suggestions, true)
                                    suggestionsShown = true
                                } catch (e2: Exception) {
                                }
                            } catch (e: Exception) {
                            }

                            // Reached when no suggestions were found or showing them failed; null
                            // is passed with true instead of an empty list.
                            if (!suggestionsShown) {
                                fragment.showSuggestions(null, true)
                            }
                        }
                    }
                    is NotificationError -> {
                        // On error the progress bar is hidden, suggestions are cleared and
                        // scrolling is turned off before a generic unknown-error toast appears;
                        // the error's own content is not shown.
                        fragment.binding.loadingProgress.visibility = View.GONE
                        fragment.showSuggestions(emptyList(), false)
                        fragment.setScrollVisible(false)
                        com.bumptech.glide.UiHelpers.showToast(
                            fragment,
                            fragment.getString(
                                R.string.shared_unknown_error,
                            ),
                        )
                    }
                }
                Unit }
            2 -> { p1 as Result<*>
                // fold gets four handlers, and the first is a kind 5 GlobalSearchCallbacks, which
                // takes the else branch and turns a GlobalSearchResponse into a Payload. The
                // outcome is cast to a nullable Resource and set on searchResults through
                // LiveData.setValue, which must run on the main thread.
                val resource = p1.fold(
                    GlobalSearchCallbacks(fragment, 5),
                    DefinitionFactory(2),
                    ValueProvider(24),
                    ValueProvider(25),
                ) as Resource<List<GlobalSearchGroupedUiModel>>?
                (fragment.viewModel.searchResults as MutableLiveData<Resource<List<GlobalSearchGroupedUiModel>>>).value = resource
                Unit }
            3 -> { p1 as List<GlobalSearchGroupedUiModel>?
                synchronized(fragment.groupedResultAdapter) {
                    // Clearing and refilling happen while holding the adapter's lock, so other
                    // code synchronizing on the same adapter never sees the list half replaced; a
                    // null list leaves the adapter empty.
                    fragment.groupedResultAdapter.items.clear()
                    if (p1 != null) {
                        fragment.groupedResultAdapter.items.addAll(p1)
                    }
                    // notifyDataSetChanged redraws every row, since no per-item change is
                    // computed.
                    fragment.groupedResultAdapter.notifyDataSetChanged()
                }
                Unit }
            4 -> { p1 as SearchType
                // The current query comes from the view model, with null read as an empty string.
                val query = fragment.viewModel.searchQuery.value as String? ?: ""
                // The decoration is removed on both paths and only the filtered path adds it back,
                // so repeated switches between filtered types do not stack copies and the grouped
                // list shows none. Removing a decoration that is not attached has no effect.
                fragment.binding.resultsList.removeItemDecoration(fragment.suggestionsLazy.value)

                // EVERYTHING uses the grouped adapter and reruns the full search, but only when a
                // query exists; every other type goes through the filtered adapter.
                if (p1 == SearchType.EVERYTHING) {
                    fragment.binding.resultsList.apply {
                        adapter = null
                        adapter = fragment.groupedResultAdapter
                    }
                    if (query.isNotEmpty()) {
                        fragment.search(query)
                    }
                } else {
                    fragment.binding.resultsList.apply {
                        adapter = null
                        // The decoration is added while no adapter is attached, and only then is
                        // the filtered adapter set.
                        addItemDecoration(fragment.suggestionsLazy.value)
                        adapter = fragment.filteredResultsAdapter
                    }
                    // Unlike the EVERYTHING branch, this query is launched even when the query is
                    // empty; GlobalSearchQueryCoroutine receives the fragment, the query, the
                    // selected type and null.
                    com.bumptech.glide.UiHelpers.lifecycleScopeOf(fragment).launch(
                        block = GlobalSearchQueryCoroutine(
                            fragment,
                            query,
                            p1,
                            null,
                        ),
                    )
                }
                Unit }
            else -> { p1 as GlobalSearchResponse
                // Read once and used as the language for every page name below.
                val appLanguage = fragment.sharedPrefsStorage.veryfyNotEmpty
                // Groups are appended in a fixed order: files, blog articles, wiki articles,
                // pages, communities, events, timeline posts. A section that is null in the
                // response adds no group.
                val searchResultUiModels = ArrayList<GlobalSearchGroupedUiModel>()
                // Each group's count is the section's total from the response, not the number of
                // hits mapped into entities.
                p1.result.file?.let { response ->
                    searchResultUiModels.add(
                        GlobalSearchGroupedUiModel(
                            SearchType.FILES,
                            response.total,
                            response.hits.map {
                                // Every hit in this section must hold a FileItem; any other type
                                // throws ClassCastException and aborts the whole mapping.
                                val responseItem = it.data as FileItem
                                // A missing context yields empty strings for both context-derived
                                // arguments, and a missing modified date becomes 0.
                                val context = responseItem.context
                                SearchFileEntity(
                                    responseItem.modifiedDate
                                        ?: 0,
                                    responseItem.id,
                                    context?.id ?: "",
                                    context?.id
                                        ?: "",
                                    responseItem.name ?: "",
                                    context?.displayName
                                        ?: "",
                                )
                            },
                        ),
                    )
                }
                p1.result.blogArticle?.let { response ->
                    searchResultUiModels.add(
                        GlobalSearchGroupedUiModel(
                            SearchType.BLOG_ARTICLES,
                            response.total,
                            response.hits.map {
                                // A missing modified date becomes 0 and a missing context gives an
                                // empty display name; the title, sender id, app id and id pass
                                // through unchanged.
                                val responseItem = it.data as BlogArticleItem
                                val context = responseItem.context
                                SearchBlogArticleEntity(
                                    responseItem.modifiedDate
                                        ?: 0,
                                    responseItem.safeTitle,
                                    context?.displayName
                                        ?: "",
                                    responseItem.senderId,
                                    responseItem.appId,
                                    responseItem.id,
                                )
                            },
                        ),
                    )
                }
                p1.result.wikiArticle?.let { response ->
                    searchResultUiModels.add(
                        GlobalSearchGroupedUiModel(
                            SearchType.WIKI_ARTICLES,
                            response.total,
                            response.hits.map {
                                // Wiki hits are mapped like blog hits, except that the title comes
                                // from displayTitle rather than safeTitle.
                                val responseItem = it.data as WikiArticleItem
                                val context = responseItem.context
                                SearchWikiArticleEntity(
                                    responseItem.modifiedDate
                                        ?: 0,
                                    responseItem.displayTitle,
                                    context?.displayName
                                        ?: "",
                                    responseItem.senderId,
                                    responseItem.appId,
                                    responseItem.id,
                                )
                            },
                        ),
                    )
                }
                p1.result.page?.let { response ->
                    searchResultUiModels.add(
                        GlobalSearchGroupedUiModel(
                            SearchType.PAGES,
                            response.total,
                            response.hits.map {
                                // Pages and workspaces both become SearchSenderEntity, told apart
                                // only by the literal tag string passed after the initials.
                                val responseItem = it.data as PageItem
                                // The name is picked by nameForLanguage with the stored language
                                // read above; a missing avatar or missing initials fall back to
                                // empty strings.
                                SearchSenderEntity(
                                    responseItem.nameForLanguage(
                                        appLanguage,
                                    ),
                                    responseItem.imageUrls?.avatar
                                        ?: "",
                                    responseItem.initials ?: "",
                                    "page",
                                    responseItem.id,
                                )
                            },
                        ),
                    )
                }
                p1.result.workspace?.let { response ->
                    searchResultUiModels.add(
                        GlobalSearchGroupedUiModel(
                            SearchType.COMMUNITIES,
                            response.total,
                            response.hits.map {
                                // Workspace hits fill the COMMUNITIES group; a null name, avatar
                                // or initials becomes an empty string.
                                val responseItem = it.data as WorkspaceItem
                                SearchSenderEntity(
                                    responseItem.name
                                        ?: "",
                                    responseItem.imageUrls?.avatar
                                        ?: "",
                                    responseItem.initials ?: "",
                                    "workspace",
                                    responseItem.id,
                                )
                            },
                        ),
                    )
                }
                p1.result.event?.let { response ->
                    searchResultUiModels.add(
                        GlobalSearchGroupedUiModel(
                            SearchType.EVENTS,
                            response.total,
                            response.hits.map {
                                // Event hits carry the tag "event", a null id becomes an empty
                                // string and the last argument is always empty.
                                val responseItem = it.data as EventItem
                                SearchEventEntity(
                                    responseItem.name
                                        ?: "",
                                    responseItem.imageUrls?.avatar
                                        ?: "",
                                    responseItem.initials ?: "",
                                    "event",
                                    responseItem.id
                                        ?: "",
                                    "",
                                )
                            },
                        ),
                    )
                }
                p1.result.timelineItem?.let { response ->
                    searchResultUiModels.add(
                        GlobalSearchGroupedUiModel(
                            SearchType.TIMELINE_POSTS,
                            response.total,
                            response.hits.map {
                                // Timeline posts pass null as the second argument, and the body
                                // prefers the message, then the content, then an empty string.
                                // Example: a null message with content "hi" gives "hi".
                                val responseItem = it.data as TimelineItem
                                SearchTimelinePostEntity(
                                    responseItem.id,
                                    null,
                                    responseItem.displayTitle,
                                    responseItem.modifiedDate
                                        ?: 0,
                                    responseItem.data?.message
                                        ?: (responseItem.data?.content ?: ""),
                                )
                            },
                        ),
                    )
                }
                // Groups whose result is null or empty are dropped, so a section with zero hits
                // never reaches the Payload. Example: 2 file hits and 0 event hits give a Payload
                // holding only the FILES group, and a response with no hits gives a Payload of an
                // empty list.
                Payload(searchResultUiModels.filterNot { it.result.isNullOrEmpty() }); }
        }
    }
}
