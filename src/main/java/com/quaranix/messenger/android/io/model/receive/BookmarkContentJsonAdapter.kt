/*
 * Maps a JSON object whose only known key is "content" to BookmarkContent, which holds a list of
 * BookmarkResponse items, and maps it back. The list adapter is looked up once at construction and
 * reused by fromJson and toJson. Unknown keys are skipped. content is required and must not be
 * JSON null, while an empty array is accepted and gives an empty list.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import adapters.AdapterUtils as HashUtils

class BookmarkContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val listOfBookmarkResponseAdapter: JsonAdapter<List<BookmarkResponse>> = HashUtils.typeAdapter(
        moshi, Types.newParameterizedType(List::class.java, BookmarkResponse::class.java),
        "content", "adapter(...)"
    )

    override fun fromJson(reader: JsonReader): BookmarkContent? {
        reader.beginObject()
        var content: List<BookmarkResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                // If content appears twice, the later list replaces the earlier one.
                0 -> content = listOfBookmarkResponseAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("content", "content", reader)
            }
        }
        reader.endObject()
        // Reached only when the object closed without any content key.
        if (content == null) throw JsonDataExceptions.missingProperty("content", "content", reader)
        return BookmarkContent(content)
    }

    override fun toJson(writer: JsonWriter, value: BookmarkContent?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to get nullable
        // output.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        listOfBookmarkResponseAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(37, "GeneratedJsonAdapter(BookmarkContent)", "toString(...)")
}
