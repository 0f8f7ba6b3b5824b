package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Handles WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse as a JSON object
 * whose only known key, "content", holds a string. Unknown keys are skipped. content stays null
 * unless the key is present, and that null goes straight into the constructor with no default
 * handling.
 */
public class WebSocketResponse_TimelineLikeWebSocketResponse_ItemDeletedResponseJsonAdapter(moshi:
        Moshi) : JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    override fun fromJson(reader: JsonReader):
            WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only this branch assigns content; with {} or {"content":null} the result holds
                // null.
                0 -> content = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse(
            content = content
        )
    }

    override fun toJson(writer: JsonWriter,
            value: WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        // The key is always written; whether a null content appears in the output depends on the
        // writer's null handling.
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse"})"
}
