/*
 * Reads and writes WebSocketNotificationResponse as a JSON object whose required "content" key is
 * handed to the WebSocketNotificationContentResponse adapter. fromJson accepts keys in any order
 * and skips unknown ones. It throws a JsonDataException if content is an explicit null or never
 * appears. toJson rejects a null value and writes the one key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WebSocketNotificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketNotificationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val webSocketNotificationContentResponseAdapter: JsonAdapter<WebSocketNotificationContentResponse> =
        AdapterUtils.createAdapter(moshi, WebSocketNotificationContentResponse::class.java, "content", "adapter(...)")

    override fun fromJson(reader: JsonReader): WebSocketNotificationResponse {
        reader.beginObject()
        // If this is still null after the loop, the key never appeared, because an explicit null
        // already threw inside the loop. A repeated key simply overwrites the earlier value.
        var content: WebSocketNotificationContentResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content =
                    webSocketNotificationContentResponseAdapter.fromJson(
                        reader,
                    ) ?: throw JsonDataExceptions.unexpectedNull("content", "content", reader)
                -1 -> {
                    // The unmatched name is consumed together with its entire value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketNotificationResponse(
            content = content ?: throw JsonDataExceptions.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebSocketNotificationResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, because the field is non-null on the model.
        writer.name("content")
        webSocketNotificationContentResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(51, "GeneratedJsonAdapter(WebSocketNotificationResponse)", "toString(...)")
}
