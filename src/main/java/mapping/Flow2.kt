package mapping

import app.data.response.BlogArticleItem
import app.data.response.EventItem
import app.data.response.FileItem
import app.data.response.PageItem
import app.data.response.SearchItem
import app.data.response.TimelineItem
import app.data.response.WikiArticleItem
import app.data.response.WorkspaceItem
import app.social.toBlogArticleUiModel
import app.social.toEventUiModel
import app.social.toFileUiModel
import app.social.toSenderUiModel
import app.social.toTimelineItemUiModel
import app.social.toWikiArticleUiModel
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import search.results.GlobalSearchEntityUiModel
import search.results.SearchBlogArticleEntity
import search.results.SearchEventEntity
import search.results.SearchFileEntity
import search.results.SearchSenderEntity
import search.results.SearchTimelinePostEntity
import search.results.SearchType
import search.results.SearchWikiArticleEntity

/** One type's search hits as the result list's entities (GlobalSearchPagingSource), as the grouped searches map them. */
object Flow2 {
    /** The search API's hits of [type] (SearchFlowBuilder's mapping). */
    fun toUiModels(content: List<SearchResultEntityResponse>, type: SearchType): List<GlobalSearchEntityUiModel> = content.mapNotNull {
        when (type) {
            SearchType.PAGES, SearchType.COMMUNITIES -> it.toSenderUiModel()
            SearchType.EVENTS -> it.toEventUiModel()
            SearchType.TIMELINE_POSTS -> it.toTimelineItemUiModel()
            SearchType.BLOG_ARTICLES -> it.toBlogArticleUiModel()
            SearchType.WIKI_ARTICLES -> it.toWikiArticleUiModel()
            SearchType.FILES -> it.toFileUiModel()
            SearchType.EVERYTHING -> null
        }
    }

    /** The new search API's hit (the forms of the grouped new search's response, missing strings "" and dates 0). */
    fun toEntity(item: SearchItem, type: SearchType, language: String): GlobalSearchEntityUiModel = when (item) {
        is FileItem -> SearchFileEntity(item.modifiedDate ?: 0, item.id, item.context?.id ?: "", item.context?.id ?: "",
            item.name ?: "", item.context?.displayName ?: "")
        is BlogArticleItem -> SearchBlogArticleEntity(item.modifiedDate ?: 0, item.safeTitle, item.context?.displayName ?: "",
            item.senderId, item.appId, item.id)
        is WikiArticleItem -> SearchWikiArticleEntity(item.modifiedDate ?: 0, item.displayTitle, item.context?.displayName ?: "",
            item.senderId, item.appId, item.id)
        is PageItem -> SearchSenderEntity(item.nameForLanguage(language), item.imageUrls?.avatar ?: "", item.initials ?: "", "page", item.id)
        is WorkspaceItem -> SearchSenderEntity(item.name ?: "", item.imageUrls?.avatar ?: "", item.initials ?: "", "workspace", item.id)
        is EventItem -> SearchEventEntity(item.name ?: "", item.imageUrls?.avatar ?: "", item.initials ?: "", "event", item.id ?: "", "")
        is TimelineItem -> SearchTimelinePostEntity(item.id, null, item.defaultTitle ?: "", item.modifiedDate ?: 0,
            item.data?.message ?: (item.content ?: ""))
    }
}
