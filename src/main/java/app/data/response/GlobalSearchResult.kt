package app.data.response

import kotlinx.serialization.KSerializer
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
) {
    /**
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default (null).
     */
    constructor(
        seen: Int, file: TypeWrapper<*>?, blogArticle: TypeWrapper<*>?, wikiArticle: TypeWrapper<*>?, page: TypeWrapper<*>?,
        timelineItem: TypeWrapper<*>?, workspace: TypeWrapper<*>?, event: TypeWrapper<*>?, marker: Any?,
    ) : this(
        file as TypeWrapper<FileItem>?, blogArticle as TypeWrapper<BlogArticleItem>?,
        wikiArticle as TypeWrapper<WikiArticleItem>?, page as TypeWrapper<PageItem>?,
        timelineItem as TypeWrapper<TimelineItem>?, workspace as TypeWrapper<WorkspaceItem>?, event as TypeWrapper<EventItem>?,
    )

    companion object {
        /** The groups' serializers by element index, as the serialization plugin keeps them for the serializer. */
        @JvmField
        val `$childSerializers`: Array<KSerializer<*>> = arrayOf(
            TypeWrapper.serializer(FileItemSerializer), TypeWrapper.serializer(BlogArticleItemSerializer),
            TypeWrapper.serializer(WikiArticleItemSerializer), TypeWrapper.serializer(PageItemSerializer),
            TypeWrapper.serializer(TimelineItemSerializer), TypeWrapper.serializer(WorkspaceItemSerializer),
            TypeWrapper.serializer(GlobalSearchDataEventItemSerializer),
        )

        fun serializer(): KSerializer<GlobalSearchResult> = GlobalSearchResultSerializer
    }
}
