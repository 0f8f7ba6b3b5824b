/*
 * Reads and writes CreateMessageRequest as a JSON object holding a clientMessageId string and a
 * nested messageData object. The nested object goes to whatever adapter Moshi returns for
 * CreateMessageRequest.MessageData, so that adapter's own key rules apply inside it. Both fields
 * are required. fromJson fills nullable locals while it scans the keys and builds the request
 * after endObject. toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class CreateMessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateMessageRequest>() {
    /**
     * clientMessageId is index 0 and messageData is index 1 in the when below, so this order must
     * match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientMessageId", "messageData")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "clientMessageId")
    private val messageDataAdapter: JsonAdapter<CreateMessageRequest.MessageData> =
        moshi.adapter(CreateMessageRequest.MessageData::class.java,
            emptySet(), "messageData"
        )

    override fun fromJson(reader: JsonReader): CreateMessageRequest {
        var clientMessageId: String? = null
        var messageData: CreateMessageRequest.MessageData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not listed returns -1 and is skipped together with its value, so extra
            // fields do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> clientMessageId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull(
                        "clientMessageId", "clientMessageId", reader
                    )
                1 -> messageData = messageDataAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull(
                        "messageData", "messageData", reader
                    )
            }
        }
        reader.endObject()
        // There are two ways to fail: a key that is present but null throws inside the loop, and a
        // key that never appears throws here.
        return CreateMessageRequest(
            clientMessageId = clientMessageId ?: throw JsonDataExceptions.missingProperty("clientMessageId",
                "clientMessageId", reader
            ),
            messageData = messageData ?: throw JsonDataExceptions.missingProperty("messageData",
                "messageData", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateMessageRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientMessageId")
        stringAdapter.toJson(writer, value_.clientMessageId)
        writer.name("messageData")
        messageDataAdapter.toJson(writer, value_.messageData)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(CreateMessageRequest)") }
}
