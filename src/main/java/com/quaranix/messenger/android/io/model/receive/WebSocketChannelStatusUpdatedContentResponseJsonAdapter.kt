package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/** Reads and writes [WebSocketChannelStatusUpdatedContentResponse]; both keys are required. */
class WebSocketChannelStatusUpdatedContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketChannelStatusUpdatedContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "unreadCount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unreadCount")

    override fun fromJson(reader: JsonReader): WebSocketChannelStatusUpdatedContentResponse {
        var channelId: String? = null
        var unreadCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("channelId", "channelId", reader)
                1 -> unreadCount = intAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("unreadCount", "unreadCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketChannelStatusUpdatedContentResponse(
            channelId = channelId ?: throw JsonDataExceptions.missingProperty("channelId", "channelId", reader),
            unreadCount = unreadCount ?: throw JsonDataExceptions.missingProperty("unreadCount", "unreadCount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketChannelStatusUpdatedContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("unreadCount")
        intAdapter.toJson(writer, value_.unreadCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebSocketChannelStatusUpdatedContentResponse)"
}
