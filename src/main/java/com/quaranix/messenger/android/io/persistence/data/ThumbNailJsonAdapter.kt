/*
 * Reads and writes ThumbNail JSON objects whose one required key is url, and throws Moshi data
 * exceptions rather than build an instance without it.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ThumbNailJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbNail>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    override fun fromJson(reader: JsonReader): ThumbNail {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once and reports the reader's path, since url
                    // is non-null.
                    if (url == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "url",
                            "url",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing url key fails here instead. Unknown keys were skipped, and a repeated url
        // keeps its last value.
        if (url == null) {
            throw JsonDataExceptions.missingProperty("url", "url", reader)
        }
        return ThumbNail(url)
    }

    override fun toJson(writer: JsonWriter, value: ThumbNail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the text: 21 for the prefix, 9 for ThumbNail and 1 for the
        // closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(ThumbNail)")
        }
    }
}
