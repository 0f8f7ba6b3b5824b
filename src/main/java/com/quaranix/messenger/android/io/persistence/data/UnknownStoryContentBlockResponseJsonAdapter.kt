/*
 * Converts UnknownStoryContentBlockResponse to and from JSON using only its "type" key. fromJson
 * reads "type" with a String adapter, ignores every other key, and builds the value from it.
 * toJson writes just that key, so the superclass's blockType and data are neither read nor
 * written.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class UnknownStoryContentBlockResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnknownStoryContentBlockResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.createAdapter(moshi, String::class.java, "type", "adapter(...)")

    override fun toString(): String =
        AdapterUtils.buildString(54, "GeneratedJsonAdapter(UnknownStoryContentBlockResponse)", "toString(...)")

    override fun fromJson(reader: JsonReader): UnknownStoryContentBlockResponse {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for "type" throws at once; if "type" is repeated, the last
                // value wins.
                0 -> type =
                    stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
            }
        }
        reader.endObject()
        // A missing "type" throws missingProperty after the object is consumed, so {"other": 1}
        // fails instead of producing a block.
        return UnknownStoryContentBlockResponse(type ?: throw JsonDataExceptions.missingProperty(
            "type",
            "type", reader))
    }

    override fun toJson(writer: JsonWriter, value: UnknownStoryContentBlockResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
