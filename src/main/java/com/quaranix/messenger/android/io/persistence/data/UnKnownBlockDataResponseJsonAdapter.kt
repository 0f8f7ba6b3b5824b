/*
 * Maps UnKnownBlockDataResponse to and from a JSON object with a single string key, "data".
 * fromJson scans the object, keeps the last "data" value, skips every other key, and builds the
 * value once the object is closed. toJson writes the same key back. Its String adapter comes from
 * the Moshi passed to the constructor.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class UnKnownBlockDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnKnownBlockDataResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data")

    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.createAdapter(moshi, String::class.java, "data", "adapter(...)")

    override fun toString(): String =
        AdapterUtils.buildString(46, "GeneratedJsonAdapter(UnKnownBlockDataResponse)", "toString(...)")

    override fun fromJson(reader: JsonReader): UnKnownBlockDataResponse {
        var data_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for "data" fails here with unexpectedNull. The reported property
                // name is "data_", matching the local variable, while the key is "data".
                0 -> data_ =
                    stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("data_",
                        "data",
                        reader
                    )
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty fails the parse after endObject, so {} is
        // rejected even though it is a well-formed object.
        return UnKnownBlockDataResponse(data_ ?: throw JsonDataExceptions.missingProperty("data_",
            "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: UnKnownBlockDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
