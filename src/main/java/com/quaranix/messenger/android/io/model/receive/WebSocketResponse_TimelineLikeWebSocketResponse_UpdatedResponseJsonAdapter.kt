/*
 * Reads and writes an UpdatedResponse as a JSON object whose only key, "content", goes to a Moshi
 * adapter for WebSocketTimelineItemUpdatedResponse. No mask is kept and result0 goes straight to
 * the constructor, so a missing key and an explicit null both give content = null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebSocketResponse_TimelineLikeWebSocketResponse_UpdatedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatedResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableWebSocketTimelineItemUpdatedResponseAdapter:
            JsonAdapter<WebSocketTimelineItemUpdatedResponse?> =
        moshi.adapter(WebSocketTimelineItemUpdatedResponse::class.java, emptySet(),
            "content")

    override fun toString(): String =
        "GeneratedJsonAdapter(WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse)"

    override fun fromJson(reader: JsonReader): UpdatedResponse {
        var result0: WebSocketTimelineItemUpdatedResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; that name's
            // whole value is then skipped so the reader stays in step with nesting.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "content" key overwrites the earlier value, so the last one wins.
                    result0 = nullableWebSocketTimelineItemUpdatedResponseAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return UpdatedResponse(
            content = result0)
    }

    /**
     * The "content" key is always written, and a null content is passed on to the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: UpdatedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableWebSocketTimelineItemUpdatedResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
