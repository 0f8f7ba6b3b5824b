package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for SavedBookmarksResponse; content may be null, totalElements, last and pageable fall
 * back to their defaults when absent.
 */
class SavedBookmarksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavedBookmarksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "totalElements", "last",
        "pageable")

    private val nullableListOfSavedBookmarksContentResponseAdapter:
        JsonAdapter<List<SavedBookmarksContentResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SavedBookmarksContentResponse::class.java),
            emptySet(), "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "totalElements")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "last")

    private val pageableResponseAdapter: JsonAdapter<PageableResponse> =
        moshi.adapter(PageableResponse::class.java, emptySet(), "pageable")

    @Volatile
    private var constructorRef: Constructor<SavedBookmarksResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SavedBookmarksResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SavedBookmarksResponse {
        var content: List<SavedBookmarksContentResponse>? = null
        var totalElements: Long? = 0L
        var last: Boolean? = null
        var pageable: PageableResponse? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = nullableListOfSavedBookmarksContentResponseAdapter.fromJson(reader)
                1 -> {
                    totalElements = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalElements", "totalElements", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    last = nullableBooleanAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pageable = pageableResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageable", "pageable", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SavedBookmarksResponse(
                content = content,
                totalElements = totalElements as Long,
                last = last,
                pageable = pageable as PageableResponse
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SavedBookmarksResponse> = this.constructorRef
                ?: SavedBookmarksResponse::class.java.getDeclaredConstructor(List::class.java,
                    Long::class.javaPrimitiveType, Boolean::class.javaObjectType, PageableResponse::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(content, totalElements, last, pageable, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SavedBookmarksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableListOfSavedBookmarksContentResponseAdapter.toJson(writer, value_.content)
        writer.name("totalElements")
        longAdapter.toJson(writer, value_.totalElements)
        writer.name("last")
        nullableBooleanAdapter.toJson(writer, value_.last)
        writer.name("pageable")
        pageableResponseAdapter.toJson(writer, value_.pageable)
        writer.endObject()
    }
}
