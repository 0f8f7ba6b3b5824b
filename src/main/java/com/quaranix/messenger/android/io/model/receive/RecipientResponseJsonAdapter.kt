/*
 * Maps any JSON object to an empty RecipientResponse and writes one back as {}. The options list
 * is empty, so selectName returns -1 for every name, and each name and value is skipped however
 * deeply it nests. The object must still be well-formed for endObject to succeed.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecipientResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecipientResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RecipientResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): RecipientResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No value from the input reaches the result; every call returns a new instance built with
        // no arguments.
        return RecipientResponse()
    }

    override fun toJson(writer: JsonWriter, value_: RecipientResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
