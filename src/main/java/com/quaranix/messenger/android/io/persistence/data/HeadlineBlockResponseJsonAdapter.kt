/*
 * Converts HeadlineBlockResponse to and from a JSON object with a required string type and a
 * required data object. The nested data object is handed to the HeadlineBlockDataResponse adapter
 * fetched from Moshi, and unknown keys are skipped.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HeadlineBlockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeadlineBlockResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val headlineBlockDataResponseAdapter: JsonAdapter<HeadlineBlockDataResponse> = moshi.adapter(HeadlineBlockDataResponse::class.java, emptySet(), "data")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(HeadlineBlockResponse)") }

    override fun fromJson(reader: JsonReader): HeadlineBlockResponse {
        var type: String? = null
        // The property is named data_ while the JSON key is data, so the error helpers below are
        // passed both names.
        var data_: HeadlineBlockDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                // A JSON null for data fails immediately, and a missing data key throws
                // missingProperty after endObject, so both keys must always be sent.
                1 -> data_ = headlineBlockDataResponseAdapter.fromJson(reader) ?:
                        throw unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeadlineBlockResponse(type = type ?: throw missingProperty("type", "type",
                reader), data_ = data_ ?: throw missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: HeadlineBlockResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes type and then data; a null value is refused and needs nullSafe().
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        headlineBlockDataResponseAdapter.toJson(writer, value.data_)
        writer.endObject()
    }
}
