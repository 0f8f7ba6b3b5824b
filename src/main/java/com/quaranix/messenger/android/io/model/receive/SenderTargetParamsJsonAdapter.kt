/*
 * Reads and writes SenderTargetParams as a JSON object with one optional key, id. fromJson skips
 * every other key, so an object without id yields SenderTargetParams(id = null), and a repeated id
 * keeps its last value.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SenderTargetParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SenderTargetParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SenderTargetParams {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are dropped name and value together, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SenderTargetParams(id = id)
    }

    /**
     * Writes the single id key, leaving null handling for its value to the writer.
     */
    override fun toJson(writer: JsonWriter, value: SenderTargetParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SenderTargetParams)"
    }
}
