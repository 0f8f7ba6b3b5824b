package app.data.response

import kotlinx.serialization.Serializable

/**
 * Each entry is nullable with a null default, so a result may carry any subset of the seven kinds
 * and absent keys decode as null.
 */
@Serializable
data class GlobalSearchResult(
    val file: TypeWrapper<FileItem>? = null,
    val blogArticle: TypeWrapper<BlogArticleItem>? = null,
    val wikiArticle: TypeWrapper<WikiArticleItem>? = null,
    val page: TypeWrapper<PageItem>? = null,
    val timelineItem: TypeWrapper<TimelineItem>? = null,
    val workspace: TypeWrapper<WorkspaceItem>? = null,
    val event: TypeWrapper<EventItem>? = null
)
