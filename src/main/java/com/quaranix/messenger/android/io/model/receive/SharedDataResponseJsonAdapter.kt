/*
 * Reads and writes SharedDataResponse as a JSON object with one optional "message" string, which
 * is passed to Moshi's String adapter. Unknown keys are skipped when reading.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SharedDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharedDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): SharedDataResponse {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "message" and -1 for any other key, so
            // {"message":"hi","x":1} yields message "hi" and discards x.
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SharedDataResponse(
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SharedDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SharedDataResponse)"
}
