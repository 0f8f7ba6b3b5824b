/*
 * Reads and writes WebSocketTimelineItemCreatedResponse as a flat JSON object with keys id,
 * authorId, token and itemType. One string adapter serves the three required strings, and a
 * nullable adapter serves itemType. fromJson gathers values into locals while reading keys in any
 * order. It then checks that each required value was seen before building the object.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import app.event.types.SocketItemType

class WebSocketTimelineItemCreatedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketTimelineItemCreatedResponse>() {
    /**
     * The order here fixes the indexes selectName returns: 0 is id, 1 is authorId, 2 is token and
     * 3 is itemType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "authorId", "token", "itemType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")

    private val nullableSocketItemTypeAdapter: JsonAdapter<SocketItemType?> =
            moshi.adapter<SocketItemType>(SocketItemType::class.java, emptySet(), "itemType")

    override fun toString(): String = "GeneratedJsonAdapter(WebSocketTimelineItemCreatedResponse)"

    override fun fromJson(reader: JsonReader): WebSocketTimelineItemCreatedResponse {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: SocketItemType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null for a required string fails right here with unexpectedNull naming the
                    // field, not later as a missing property.
                    result0 = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                            "id", "id", reader)
                }
                1 -> {
                    result1 = stringAdapter.fromJson(reader) ?: throw
                            JsonDataExceptions.unexpectedNull("authorId", "authorId", reader)
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader) ?: throw
                            JsonDataExceptions.unexpectedNull("token", "token", reader)
                }
                3 -> {
                    // itemType is SocketItemType? value
                    result3 = nullableSocketItemTypeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required key never seen is still null here and raises missingProperty; for example,
        // {"id":"a","token":"t"} fails on authorId.
        return WebSocketTimelineItemCreatedResponse(
            id = result0 ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            authorId = result1 ?: throw JsonDataExceptions.missingProperty("authorId", "authorId",
                    reader),
            token = result2 ?: throw JsonDataExceptions.missingProperty("token", "token", reader),
            itemType = result3)
    }

    /**
     * All four keys are written in a fixed order, itemType even when null; a null value_ is
     * rejected, so callers must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WebSocketTimelineItemCreatedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("authorId")
        stringAdapter.toJson(writer, value_.authorId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("itemType")
        nullableSocketItemTypeAdapter.toJson(writer, value_.itemType)
        writer.endObject()
    }
}
