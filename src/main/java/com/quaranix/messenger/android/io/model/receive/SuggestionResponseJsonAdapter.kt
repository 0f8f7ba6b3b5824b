/*
 * Converts between JSON objects and SuggestionResponse, whose single field is read from and
 * written under the name "text". Reading scans every name in the object, keeps the value for text
 * and skips the rest. Writing always emits exactly that one name. The nested string adapter is
 * built once per instance in the constructor and reused for every call.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

class SuggestionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(
        moshi, String::class.java, "text", "adapter(...)")

    /**
     * The capacity of 40 equals the length of the appended text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("SuggestionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestionResponse {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SuggestionResponse(text)
    }

    override fun toJson(writer: JsonWriter, value: SuggestionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
