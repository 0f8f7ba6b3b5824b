/*
 * Converts ParagraphBlockResponse to and from a JSON object with the keys type and data. The
 * nested data object is handed to the adapter that Moshi supplies for ParagraphBlockDataResponse.
 * Both keys are required and non-null, so neither a mask nor a reflective constructor is needed.
 * fromJson throws on a JSON null or a missing key, and toJson writes both keys.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParagraphBlockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ParagraphBlockResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type",
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The JSON key data maps to the Kotlin property data_. That is why the error calls pass data_
     * as the property name and data as the JSON name.
     */
    private val paragraphBlockDataResponseAdapter: JsonAdapter<ParagraphBlockDataResponse> =
        moshi.adapter(ParagraphBlockDataResponse::class.java, emptySet(), "data")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. Example: {"type":"x"}
     * with no data reaches the constructor call with data still null and throws missingProperty
     * for data_.
     */
    override fun fromJson(reader: JsonReader): ParagraphBlockResponse {
        var type: String? = null
        var data: ParagraphBlockDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type",
                        reader)

                1 ->
                    data =
                        paragraphBlockDataResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data",
                            reader)
            }
        }
        reader.endObject()
        return ParagraphBlockResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data_ = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Throws on a null object rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ParagraphBlockResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        paragraphBlockDataResponseAdapter.toJson(writer, value_.data_)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ParagraphBlockResponse)"
    }
}
