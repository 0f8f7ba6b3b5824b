/*
 * Reads and writes Bookmark as a JSON object with a required url and an optional title, skipping
 * unknown keys on read. Bookmark is built with its normal constructor, so an absent title is
 * passed in as null.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class BookmarkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bookmark>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): Bookmark {
        var url: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for url fails at once, while a missing url key fails after the
                // object is closed, in the constructor call below.
                0 -> url = stringAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("url", "url", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Bookmark(
                url = url ?: throw JsonDataExceptions.missingProperty("url", "url", reader),
                title = title
        )
    }

    /**
     * Both keys are always named, but whether a null title is actually written depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Bookmark?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(Bookmark)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Bookmark").append(')')
    }
}
