/*
 * Produces one value per numeric id: coroutine dispatchers, serializers for search results and
 * timeline item types, and a default timeline item. The serializer and item branches build a new
 * value on every call, so a caller that needs one instance must keep the result. Some branches
 * read a companion or singleton before returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import app.data.response.BlogArticleItem
import app.data.response.BlogArticleItemSerializer
import app.data.response.EventItem
import app.data.response.FileItem
import app.data.response.FileItemSerializer
import app.data.response.GlobalSearchDataEventItemSerializer
import app.data.response.ImageUrls
import com.quaranix.messenger.android.io.model.receive.TimelineItemType as ItemType
import app.data.response.PageItem
import app.data.response.PageItemSerializer
import app.data.response.SearchItem
import app.data.response.SenderItemResponse2
import app.data.response.TimelineItem
import app.data.response.TimelineItemResponse2
import app.data.response.TimelineItemSerializer
import app.data.response.WikiArticleItem
import app.data.response.WikiArticleItemSerializer
import app.data.response.WorkspaceItem
import app.data.response.WorkspaceItemSerializer
import app.views.ViewDefaults
import app.views.ViewUtils
import app.data.response.TimelineData
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

/**
 * Shared provider; [id] selects which value [invoke] produces.
 */
@OptIn(InternalSerializationApi::class)
class ProviderFactory(
    @JvmField val id: Int
) : () -> Any {
    /**
     * Any id not listed, such as 2 or 18, reaches the else branch and gets the item-type enum
     * serializer. There, the thirteen serial names pair by position with ItemType.values(), and a
     * null entry keeps the constant's own name.
     */
    override fun invoke(): Any = when (id) {
        0 -> Dispatchers.Default
        1 -> Dispatchers.IO
        // Ids 6 and 9 through 14 return Unit; id 6 first reads ViewDefaults.instance.
        6 -> {
            ViewDefaults.instance
            Unit
        }
        // Returns a new counter starting at zero on every call, after reading ViewUtils.idCounter.
        7 -> {
            ViewUtils.idCounter
            AtomicInteger(0)
        }
        9, 10, 11, 12, 13, 14 -> Unit
        // The serial names come from the enum constants' own names.
        15 -> createSimpleEnumSerializer(
            "com.haiilo.mobile.shared.data.model.response.AttachmentStorage",
            AttachmentStorage.values()
        )
        // Subclasses and serializers pair by position, so EventItem is handled by
        // GlobalSearchDataEventItemSerializer; both arrays must keep the same order and length.
        16 -> {
            SearchItem.Companion
            SealedClassSerializer(
                "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase",
                SearchItem::class,
                arrayOf<KClass<out SearchItem>>(
                    BlogArticleItem::class,
                    EventItem::class,
                    FileItem::class,
                    PageItem::class,
                    TimelineItem::class,
                    WikiArticleItem::class,
                    WorkspaceItem::class
                ),
                arrayOf<KSerializer<out SearchItem>>(
                    BlogArticleItemSerializer,
                    GlobalSearchDataEventItemSerializer,
                    FileItemSerializer,
                    PageItemSerializer,
                    TimelineItemSerializer,
                    WikiArticleItemSerializer,
                    WorkspaceItemSerializer
                ),
                emptyArray<Annotation>()
            )
        }
        // Builds a timeline item with an empty list, TimelineData.DEFAULT, a zero long and all
        // four flags false.
        17 -> {
            TimelineItemResponse2.Companion
            ItemType.Companion
            TimelineItemResponse2(
                SenderItemResponse2(ImageUrls("", ""), false),
                emptyList(),
                TimelineData.DEFAULT,
                0L,
                false,
                false,
                false,
                false
            )
        }
        else -> createAnnotatedEnumSerializer(
            "com.haiilo.mobile.shared.data.model.response.TimelineItemType",
            ItemType.values(),
            arrayOf<String?>(
                "post", "event", "workspace", "page", "wiki", "blog", "share", null, null, null,
                "story-post", "insights-survey", "praise"
            ),
            arrayOfNulls<Array<Annotation>>(13),
            null
        )
    }
}
