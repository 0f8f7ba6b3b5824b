package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * Maps WebSocketResponse.Target to a JSON object with two required string keys, "id" and
 * "typeName", both handled by one String adapter. fromJson fails on a missing key or an explicit
 * null, and toJson always writes both keys.
 */
public class WebSocketResponse_TargetJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Target>() {
    /**
     * The order "id", "typeName" fixes the indices 0 and 1 that the when branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "typeName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Target {
        var id: String? = null
        var typeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key is rejected at once, naming the key, instead of being
                // stored.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                1 -> typeName = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("typeName", "typeName", reader)
            }
        }
        reader.endObject()
        // Reached after the whole object is read; a key that never appeared is reported as missing
        // here, so {"id":"a"} fails on typeName.
        return WebSocketResponse.Target(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            typeName = typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.Target?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"WebSocketResponse.Target"})"
}
