/*
 * Converts LinkPreviewsPostRequest, whose only key is urls, to and from JSON through Moshi.
 * fromJson requires urls to be present and non-null, skips every other key and builds the request
 * once the object closes. toJson always writes the urls key.
 */
package com.quaranix.messenger.android.io.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonDataExceptions

class LinkPreviewsPostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkPreviewsPostRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("urls")

    /**
     * newParameterizedType builds the List<String> type, so Moshi supplies a list adapter that
     * decodes each element as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "urls")

    override fun toString(): String = "GeneratedJsonAdapter(${"LinkPreviewsPostRequest"})"

    override fun fromJson(reader: JsonReader): LinkPreviewsPostRequest {
        var urls: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // urls
                    urls = listOfStringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once. An absent key is caught later,
                    // when the request is built.
                    if (urls == null) {
                        throw JsonDataExceptions.unexpectedNull("urls", "urls", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when no urls key appeared. If the key came more than once, the last list read is
        // the one used.
        return LinkPreviewsPostRequest(
                urls = urls ?: throw JsonDataExceptions.missingProperty("urls", "urls", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkPreviewsPostRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("urls")
        // The writer's serializeNulls setting does not matter here, because urls is never null.
        listOfStringAdapter.toJson(writer, value.`urls`)
        writer.endObject()
    }
}
