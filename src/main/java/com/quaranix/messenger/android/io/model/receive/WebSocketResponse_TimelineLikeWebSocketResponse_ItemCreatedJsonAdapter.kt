package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated to and from a JSON object
 * with one "content" key, delegating that value to the WebSocketTimelineItemCreatedResponse
 * adapter from Moshi. No mask or reflection is used: the constructor always receives content
 * directly, so an absent key and an explicit null both give content as null.
 */
public class WebSocketResponse_TimelineLikeWebSocketResponse_ItemCreatedJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableWebSocketTimelineItemCreatedResponseAdapter:
            JsonAdapter<WebSocketTimelineItemCreatedResponse?> =
        moshi.adapter(WebSocketTimelineItemCreatedResponse::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader):
            WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated {
        var content: WebSocketTimelineItemCreatedResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate "content" key replaces the earlier value.
                0 ->
                    content = nullableWebSocketTimelineItemCreatedResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Because content is passed even when the key was missing, no default declared for the
        // property is ever applied on this path.
        return WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated(
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated?) {
        // The value is dereferenced below, so null is refused up front instead of being written as
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableWebSocketTimelineItemCreatedResponseAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated"})"
}
