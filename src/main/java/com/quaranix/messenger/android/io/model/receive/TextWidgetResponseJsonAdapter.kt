/*
 * Reads and writes a TextWidgetResponse as a JSON object with five required members. fromJson
 * collects each member into a local nullable. It rejects an explicit JSON null as soon as it is
 * read, but rejects an absent member only after the object closes. toJson writes all five members
 * in a fixed order. The sub-adapters are fetched from the Moshi instance once, at construction,
 * and reused for every call.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [TextWidgetResponse].
 */
class TextWidgetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextWidgetResponse>() {
    /**
     * Indexes match the when branches in fromJson, 0 for id through 4 for settings; reordering
     * these names without the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priority")
    private val textWidgetSettingsResponseAdapter: JsonAdapter<TextWidgetSettingsResponse> =
        moshi.adapter(TextWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): TextWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: TextWidgetSettingsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one read wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)
                3 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                4 -> settings = textWidgetSettingsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown names are skipped together with their whole value, so extra members
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing members are checked in the order id, key, slot, priority, settings, so the error
        // names the earliest absent one in that list.
        return TextWidgetResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TextWidgetResponse?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, v.id)
        writer.name("key")
        stringAdapter.toJson(writer, v.key)
        writer.name("slot")
        stringAdapter.toJson(writer, v.slot)
        writer.name("priority")
        intAdapter.toJson(writer, v.priority)
        writer.name("settings")
        textWidgetSettingsResponseAdapter.toJson(writer, v.settings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextWidgetResponse)"
}
