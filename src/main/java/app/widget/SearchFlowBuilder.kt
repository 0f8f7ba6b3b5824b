/*
 * Turns one grouped global-search call into events on a collector: first a loading event, then
 * either an error with the response message or a payload of grouped UI models. Each type in the
 * response aggregations becomes one group, with items taken from the matching group list.
 * Suggestions are used only when no group was built.
 */
package app.widget

import app.api.LoadingEvent
import app.api.NotificationError
import app.api.PayloadEvent
import app.social.toBlogArticleUiModel
import app.social.toEventUiModel
import app.social.toFileUiModel
import app.social.toSenderUiModel
import app.social.toTimelineItemUiModel
import app.social.toWikiArticleUiModel
import kotlinx.coroutines.flow.FlowCollector
import search.results.GlobalSearchGroupedUiModel
import search.results.SearchType
import search.results.SuggestionItem

class SearchFlowBuilder(private val repository: GlobalSearchRepository, private val query: String) {
    suspend fun collectSearch(collector: FlowCollector<Any>) {
        // The loading event is emitted before the request, so observers see it even when the call
        // fails.
        collector.emit(LoadingEvent(null, null))

        val response = repository.apiService.getGroupedGlobalSearchResult(
            "author=100&modified&sender=100&type=27&filters", query, "SCORE"
        )

        // A failed response ends the method after the error event, so no payload follows it.
        if (!response.isSuccessful) {
            collector.emit(NotificationError<Any>(response.message()))
            return
        }

        val data = response.body()
        val uiModels = mutableListOf<GlobalSearchGroupedUiModel>()

        if (data != null) {
            data.aggregations.type?.forEach { typeResponse ->
                val type = SearchType.fromKey(typeResponse.key)
                // Because EVERYTHING is skipped, a response whose only aggregation is that type
                // builds no groups, which lets suggestions take over.
                if (type == SearchType.EVERYTHING) return@forEach // Skip "Everything"

                // Types without a mapping get an empty list, and a missing group list also becomes
                // empty through orEmpty.
                val items = when (type) {
                    SearchType.PAGES -> data.groups.page?.map { it.toSenderUiModel() }.orEmpty()
                    SearchType.COMMUNITIES -> data.groups.communities?.map { it.toSenderUiModel() }.orEmpty()
                    SearchType.EVENTS -> data.groups.event?.map { it.toEventUiModel() }.orEmpty()
                    SearchType.TIMELINE_POSTS -> data.groups.timelineItem?.map { it.toTimelineItemUiModel() }.orEmpty()
                    SearchType.BLOG_ARTICLES -> data.groups.blogArticle?.map { it.toBlogArticleUiModel() }.orEmpty()
                    SearchType.WIKI_ARTICLES -> data.groups.wikiArticle?.map { it.toWikiArticleUiModel() }.orEmpty()
                    SearchType.FILES -> data.groups.file?.map { it.toFileUiModel() }.orEmpty()
                    else -> emptyList()
                }

                // The count comes from the aggregation rather than from items.size, so the two can
                // differ: for example, a count of 12 with 3 mapped items.
                uiModels.add(
                    GlobalSearchGroupedUiModel(
                        globalSearchResultType = type,
                        count = typeResponse.count,
                        result = items,
                    )
                )
            }

            // If no results but there are suggestions
            if (uiModels.isEmpty() && !data.suggestions.isNullOrEmpty()) {
                // A null type with a count of 0 marks this group as suggestions. A suggestion with
                // null text becomes an empty string.
                uiModels.add(
                    GlobalSearchGroupedUiModel(
                        globalSearchResultType = null,
                        count = 0,
                        result = data.suggestions?.map { SuggestionItem(it.text.orEmpty()) } ,
                    )
                )
            }
        }

        // A null body still reaches this line and emits an empty list.
        collector.emit(PayloadEvent(uiModels))
    }
}
