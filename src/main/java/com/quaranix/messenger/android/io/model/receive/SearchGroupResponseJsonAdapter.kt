package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for SearchGroupResponse; each of the seven hit lists may be absent or null.
 */
class SearchGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchGroupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "communities", "event",
        "timelineItem", "blogArticle", "wikiArticle", "file")

    private val nullableListOfSearchResultEntityResponseAdapter: JsonAdapter<List<SearchResultEntityResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchResultEntityResponse::class.java),
            emptySet(), "page")

    @Volatile
    private var constructorRef: Constructor<SearchGroupResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchGroupResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchGroupResponse {
        var page: List<SearchResultEntityResponse>? = null
        var communities: List<SearchResultEntityResponse>? = null
        var event: List<SearchResultEntityResponse>? = null
        var timelineItem: List<SearchResultEntityResponse>? = null
        var blogArticle: List<SearchResultEntityResponse>? = null
        var wikiArticle: List<SearchResultEntityResponse>? = null
        var file: List<SearchResultEntityResponse>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = nullableListOfSearchResultEntityResponseAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    communities = nullableListOfSearchResultEntityResponseAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    event = nullableListOfSearchResultEntityResponseAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timelineItem = nullableListOfSearchResultEntityResponseAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    blogArticle = nullableListOfSearchResultEntityResponseAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    wikiArticle = nullableListOfSearchResultEntityResponseAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    file = nullableListOfSearchResultEntityResponseAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchGroupResponse(
                page = page,
                communities = communities,
                event = event,
                timelineItem = timelineItem,
                blogArticle = blogArticle,
                wikiArticle = wikiArticle,
                file = file
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchGroupResponse> = this.constructorRef
                ?: SearchGroupResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(page, communities, event, timelineItem, blogArticle, wikiArticle,
                file, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        nullableListOfSearchResultEntityResponseAdapter.toJson(writer, value_.page)
        writer.name("communities")
        nullableListOfSearchResultEntityResponseAdapter.toJson(writer, value_.communities)
        writer.name("event")
        nullableListOfSearchResultEntityResponseAdapter.toJson(writer, value_.event)
        writer.name("timelineItem")
        nullableListOfSearchResultEntityResponseAdapter.toJson(writer, value_.timelineItem)
        writer.name("blogArticle")
        nullableListOfSearchResultEntityResponseAdapter.toJson(writer, value_.blogArticle)
        writer.name("wikiArticle")
        nullableListOfSearchResultEntityResponseAdapter.toJson(writer, value_.wikiArticle)
        writer.name("file")
        nullableListOfSearchResultEntityResponseAdapter.toJson(writer, value_.file)
        writer.endObject()
    }
}
