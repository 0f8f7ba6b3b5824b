/*
 * Reads and writes SegmentsItemResponse JSON objects with Moshi's streaming API, routing all three
 * string properties through one shared String delegate. fromJson collects values by key index,
 * skips unknown keys, and then requires every property before building the object. toJson writes
 * the keys in the same fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class SegmentsItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentsItemResponse>() {
    /**
     * Positions give the branch indexes in fromJson: id is 0, type is 1 and name is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name")
    /**
     * One String delegate serves id, type and name alike, even though only "id" is passed when it
     * is created.
     */
    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.adapter(moshi, String::class.java, "id", "adapter(...)")

    override fun fromJson(reader: JsonReader): SegmentsItemResponse {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var name: String? = null
        // A null JSON value throws inside the loop, while a missing key only fails after
        // endObject. Repeated keys keep the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )

                -1 -> {
                    // An unmatched key is still unconsumed after selectName returns -1, so it must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first absent key is reported: {"name":"x"} fails on id even though type is
        // missing too.
        if (id == null) {
            throw JsonDataExceptions.missingProperty("id", "id", reader)
        } else {
            if (type == null) {
                throw JsonDataExceptions.missingProperty("type", "type", reader)
            } else {
                if (name == null) {
                    throw JsonDataExceptions.missingProperty("name", "name", reader)
                } else {
                    return SegmentsItemResponse(id, type, name)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SegmentsItemResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 42 equals the length of the label that follows.
        return AdapterUtils.buildString(42, "GeneratedJsonAdapter(SegmentsItemResponse)", "toString(...)")
    }
}
