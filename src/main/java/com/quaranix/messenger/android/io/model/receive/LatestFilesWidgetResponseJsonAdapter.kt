/*
 * Reads and writes a LatestFilesWidgetResponse as a JSON object with five required keys. fromJson
 * fills one nullable local per key as keys arrive in any order, skips unknown keys, and builds the
 * response after endObject, failing if any key was absent or null. toJson emits all five keys in a
 * fixed order. The settings object goes through its own adapter, so its optional fields follow
 * that adapter's rules.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class LatestFilesWidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestFilesWidgetResponse>() {
    /**
     * Indices 0 to 4 returned by selectName follow this order: id, key, slot, priority, settings.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    /**
     * One String adapter is looked up once and reused for id, key and slot.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "priority")

    private val latestFilesWidgetSettingsResponseAdapter: JsonAdapter<LatestFilesWidgetSettingsResponse>
            = moshi.adapter(LatestFilesWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): LatestFilesWidgetResponse? {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: LatestFilesWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // Any of the five keys given as JSON null throws unexpectedNull at once, naming the
            // key and the reader's path.
            0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
            1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
            2 -> slot = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slot", "slot",
                reader)
            3 -> priority = intAdapter.fromJson(reader) ?: throw unexpectedNull("priority",
                "priority", reader)
            4 -> settings = latestFilesWidgetSettingsResponseAdapter.fromJson(reader) ?: throw
                unexpectedNull("settings", "settings", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Each elvis throws missingProperty for the first absent key in the order listed, so a
        // body lacking both key and slot reports key.
        return LatestFilesWidgetResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            slot = slot ?: throw missingProperty("slot", "slot", reader),
            priority = priority ?: throw missingProperty("priority", "priority", reader),
            settings = settings ?: throw missingProperty("settings", "settings", reader)
        )
    }

    /**
     * All five values are non-null in the model, so every key is written with a real value in the
     * order id, key, slot, priority, settings.
     */
    override fun toJson(writer: JsonWriter, `value`: LatestFilesWidgetResponse?) {
        if (`value` == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("key")
        stringAdapter.toJson(writer, `value`.key)
        writer.name("slot")
        stringAdapter.toJson(writer, `value`.slot)
        writer.name("priority")
        intAdapter.toJson(writer, `value`.priority)
        writer.name("settings")
        latestFilesWidgetSettingsResponseAdapter.toJson(writer, `value`.settings)
        writer.endObject()
    }

    /**
     * 47 = 21 + 25 + 1, the exact length of the built string.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LatestFilesWidgetResponse").append(')')
    }
}
