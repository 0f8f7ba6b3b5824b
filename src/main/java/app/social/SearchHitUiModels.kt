package app.social

import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import search.results.SearchBlogArticleEntity
import search.results.SearchEventEntity
import search.results.SearchFileEntity
import search.results.SearchSenderEntity
import search.results.SearchTimelinePostEntity
import search.results.SearchWikiArticleEntity

// The grouped global search's hits as the result list's entities (SearchFlowBuilder), in the forms
// GlobalSearchCallbacks builds them: missing strings "", missing dates 0; the hit's target params
// name the item's sender/app/parent.

fun SearchResultEntityResponse.toSenderUiModel() = SearchSenderEntity(
    displayName, sender?.imageUrls?.avatar ?: "", sender?.displayNameInitials ?: "", sender?.typeName ?: "", id
)

fun SearchResultEntityResponse.toEventUiModel() = SearchEventEntity(
    displayName, sender?.imageUrls?.avatar ?: "", sender?.displayNameInitials ?: "", "event", id, ""
)

fun SearchResultEntityResponse.toTimelineItemUiModel() =
    SearchTimelinePostEntity(id, sender, displayName, modified ?: 0, excerpt)

fun SearchResultEntityResponse.toBlogArticleUiModel() = SearchBlogArticleEntity(
    modified ?: 0, displayName, sender?.displayName ?: "", target?.params?.senderId ?: "", target?.params?.appId ?: "", id
)

fun SearchResultEntityResponse.toWikiArticleUiModel() = SearchWikiArticleEntity(
    modified ?: 0, displayName, sender?.displayName ?: "", target?.params?.senderId ?: "", target?.params?.appId ?: "", id
)

fun SearchResultEntityResponse.toFileUiModel() = SearchFileEntity(
    modified ?: 0, id, target?.params?.parentId ?: "", target?.params?.senderId ?: "", displayName, sender?.displayName ?: ""
)
