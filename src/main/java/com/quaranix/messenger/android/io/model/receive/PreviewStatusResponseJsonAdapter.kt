/*
 * Turns a JSON object with one "status" key into a PreviewStatusResponse and back, handing the
 * value itself to the adapter Moshi supplies for PreviewStatus. Reading keeps the last "status"
 * seen and skips every other name with its value. It builds the result only after the object
 * closes, so both a JSON null and an absent key end in an error.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class PreviewStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val previewStatusAdapter: JsonAdapter<PreviewStatus> = moshi.adapter(PreviewStatus::class.java, emptySet(),
            "status")

    /**
     * The capacity 43 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 21 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PreviewStatusResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): PreviewStatusResponse {
        var status: PreviewStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = previewStatusAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("status",
                            "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreviewStatusResponse(
            status = status ?: throw JsonDataExceptions.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviewStatusResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        previewStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
