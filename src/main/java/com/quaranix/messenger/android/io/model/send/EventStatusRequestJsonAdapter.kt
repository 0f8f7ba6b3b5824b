/*
 * Converts EventStatusRequest to and from a JSON object that holds one status string, using the
 * same Moshi string adapter in both directions.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.internal.Util as JsonDataExceptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    override fun fromJson(reader: JsonReader): EventStatusRequest {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails right away. Other keys are skipped, and if status is
                // repeated, the last value wins.
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // An object with no status key fails here with missingProperty, so no request is built.
        return EventStatusRequest(status ?: throw JsonDataExceptions.missingProperty("status", "status", reader))
    }

    override fun toJson(writer: JsonWriter, value: EventStatusRequest?) {
        // Rejects a null request; callers need the nullSafe() wrapper to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 40 equals the length of the appended text.
        return buildString(40) { append("GeneratedJsonAdapter(EventStatusRequest)") }
    }
}
