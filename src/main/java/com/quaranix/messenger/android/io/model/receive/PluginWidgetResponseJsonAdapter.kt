/*
 * Reads and writes a PluginWidgetResponse as a JSON object whose five keys (id, key, slot,
 * priority and settings) are all required and non-null. fromJson collects each value into a local
 * and builds the object only once every local is set. toJson writes the keys back in the same
 * fixed order. The settings value goes to the PluginWidgetSettingsResponse adapter from the same
 * Moshi instance, so that adapter's lenient rules apply inside it.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util as JsonDataExceptions

class PluginWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PluginWidgetResponse>() {
    private val options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")
    /**
     * Used for all three string fields, id, key and slot, not only for id.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "priority")
    private val pluginWidgetSettingsResponseAdapter = moshi.adapter<PluginWidgetSettingsResponse>(PluginWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun toString() = "GeneratedJsonAdapter(PluginWidgetResponse)"

    override fun fromJson(reader: JsonReader): PluginWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: PluginWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, with {"id":"w1","extra":1,...} the key id maps to 0 and extra maps to
            // -1. The -1 branch skips that name and value, so unknown keys are ignored rather than
            // rejected.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("key", "key", reader)
                2 -> slot = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("slot", "slot", reader)
                3 -> priority = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("priority", "priority", reader)
                4 -> settings = pluginWidgetSettingsResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("settings", "settings", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key fails here and the error names it. With several keys missing, only the
        // first in argument order is reported, id before key and so on.
        return PluginWidgetResponse(
            id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            key ?: throw JsonDataExceptions.missingProperty("key", "key", reader),
            slot ?: throw JsonDataExceptions.missingProperty("slot", "slot", reader),
            priority ?: throw JsonDataExceptions.missingProperty("priority", "priority", reader),
            settings ?: throw JsonDataExceptions.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PluginWidgetResponse?) {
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
        pluginWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
