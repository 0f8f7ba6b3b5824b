/*
 * Converts between JSON objects and TeaserWidgetResponse in both directions, and all five fields
 * are required. fromJson matches each key against options and hands its value to the adapter for
 * that field's type. It builds the object only after the whole JSON object has been read. toJson
 * writes the same five names back in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

internal class TeaserWidgetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeaserWidgetResponse>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the when
     * branches in fromJson: 0 is id, 3 is priority and 4 is settings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    /**
     * One adapter serves id, key and slot, and fromJson checks each of its results for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

    private val teaserWidgetSettingsResponseAdapter: JsonAdapter<TeaserWidgetSettingsResponse> =
        moshi.adapter(TeaserWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TeaserWidgetResponse").append(')')
    }

    /**
     * Each local starts as null, so after the loop a null local means the key never appeared. A
     * key present with a JSON null fails at once through unexpectedNull, and a missing key fails
     * after endObject through missingProperty. Keys may come in any order, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TeaserWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: TeaserWidgetSettingsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("key", "key", reader)
                }

                2 -> {
                    slot = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("slot", "slot", reader)
                }

                3 -> {
                    priority = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("priority", "priority", reader)
                }

                4 -> {
                    settings = teaserWidgetSettingsResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("settings", "settings", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","key":"b","slot":"c","priority":2} reaches this point with
        // settings still null and throws missingProperty for settings.
        return TeaserWidgetResponse(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            key = key ?: throw JsonDataExceptions.missingProperty("key", "key", reader),
            slot = slot ?: throw JsonDataExceptions.missingProperty("slot", "slot", reader),
            priority = priority ?: throw JsonDataExceptions.missingProperty("priority", "priority", reader),
            settings = settings ?: throw JsonDataExceptions.missingProperty("settings", "settings", reader),
        )
    }

    /**
     * A null value throws NullPointerException instead of writing JSON null. Otherwise all five
     * names are written in this fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: TeaserWidgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("slot")
        stringAdapter.toJson(writer, value_.slot)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("settings")
        teaserWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
