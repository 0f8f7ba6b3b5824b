/*
 * Parses and writes IFrameWidgetResponse JSON with Moshi, and all five keys are mandatory.
 * fromJson stores each recognised value in a nullable local and fails at once on an explicit JSON
 * null. After the object closes, it fails on any key that never appeared, and only then builds the
 * response. toJson writes the same five keys in a fixed order through the same adapters.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IFrameWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IFrameWidgetResponse>() {

    private val options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "priority")
    private val iFrameWidgetSettingsResponseAdapter =
        moshi.adapter<IFrameWidgetSettingsResponse>(IFrameWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): IFrameWidgetResponse {
        reader.beginObject()
        var id: String? = null
        var widgetKey: String? = null
        var slot: String? = null
        var widgetPriority: Int? = null
        var settings: IFrameWidgetSettingsResponse? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a key seen twice keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull, which names both the property
                // and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> widgetKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                2 -> slot = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slot", "slot", reader)
                3 -> widgetPriority = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("priority", "priority", reader)
                4 -> settings = iFrameWidgetSettingsResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("settings", "settings", reader)
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject. For example, an object with id, key and
        // slot but no priority is read to the end and then fails with missingProperty for
        // priority.
        return IFrameWidgetResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            key = widgetKey ?: throw missingProperty("key", "key", reader),
            slot = slot ?: throw missingProperty("slot", "slot", reader),
            priority = widgetPriority ?: throw missingProperty("priority", "priority", reader),
            settings = settings ?: throw missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IFrameWidgetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("slot")
        stringAdapter.toJson(writer, value.slot)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("settings")
        // The nested settings adapter writes the settings as an inner object.
        iFrameWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IFrameWidgetResponse)"
    }
}
