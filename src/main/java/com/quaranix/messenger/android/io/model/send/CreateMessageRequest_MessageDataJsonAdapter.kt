/*
 * Maps CreateMessageRequest.MessageData to and from a JSON object whose only recognised key is
 * message. fromJson scans the object, skips every other key, and requires message to be present
 * and not null. toJson writes message back as the object's only member.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class CreateMessageRequest_MessageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateMessageRequest.MessageData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): CreateMessageRequest.MessageData {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 only for message and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If message appears more than once, the last value read is the one kept.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull(
                        "message", "message", reader
                    )
            }
        }
        reader.endObject()
        // For example, {} throws missingProperty here, while {"message":null} has already thrown
        // unexpectedNull inside the loop.
        return CreateMessageRequest.MessageData(
            message = message ?: throw JsonDataExceptions.missingProperty("message",
                "message", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateMessageRequest.MessageData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(CreateMessageRequest.MessageData)")
    }
}
