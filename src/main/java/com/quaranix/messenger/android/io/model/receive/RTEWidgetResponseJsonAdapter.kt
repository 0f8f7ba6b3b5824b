/*
 * Reads and writes an RTEWidgetResponse as a JSON object with the five keys "id", "key", "slot",
 * "priority" and "settings". Reading maps each name to its position in the options list and stores
 * the value in a nullable local. It constructs the response only once the object has closed, so
 * key order in the input does not matter. One String adapter serves the three text keys, an int
 * adapter serves "priority", and the settings object goes to the adapter Moshi supplies for
 * RTEWidgetSettingsResponse. Writing always emits the keys in that fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class RTEWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RTEWidgetResponse>() {
    /**
     * The index each name has here is the case number selectName returns in fromJson, so the list
     * and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "priority")

    private val rTEWidgetSettingsResponseAdapter: JsonAdapter<RTEWidgetSettingsResponse> =
            moshi.adapter(RTEWidgetSettingsResponse::class.java, emptySet(), "settings")

    /**
     * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "RTEWidgetResponse" + 1 for ")".
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RTEWidgetResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): RTEWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: RTEWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; a key not
            // in options yields -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id",
                        reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("key", "key",
                        reader)
                2 -> slot = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("slot", "slot",
                        reader)
                3 -> priority = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("priority",
                        "priority", reader)
                4 -> settings = rTEWidgetSettingsResponseAdapter.fromJson(reader) ?:
                throw JsonDataExceptions.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required: a key that never appeared throws here with its name, after
        // the whole object has been consumed.
        return RTEWidgetResponse(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            key = key ?: throw JsonDataExceptions.missingProperty("key", "key", reader),
            slot = slot ?: throw JsonDataExceptions.missingProperty("slot", "slot", reader),
            priority = priority ?: throw JsonDataExceptions.missingProperty("priority", "priority", reader),
            settings = settings ?: throw JsonDataExceptions.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RTEWidgetResponse?): Unit {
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
        rTEWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
