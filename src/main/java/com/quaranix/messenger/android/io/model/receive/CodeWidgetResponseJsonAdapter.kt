/*
 * Converts CodeWidgetResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * gathers the five fields in any order into local variables and builds the object only after the
 * whole JSON object has been read. toJson writes the same five keys in a fixed order. All property
 * reads and writes go through three delegate adapters taken from the Moshi instance when the
 * adapter is constructed.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CodeWidgetResponse>() {

    /**
     * The order of these names sets the numbers that selectName returns below, so 0 is id and 4 is
     * settings; reordering them means reordering the when branches too.
     */
    private val options =
        JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    /**
     * One String adapter serves id, key and slot.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "priority")

    private val codeWidgetSettingsResponseAdapter =
        moshi.adapter<CodeWidgetSettingsResponse>(CodeWidgetSettingsResponse::class.java, emptySet(), "settings")

    /**
     * Capacity 40 fits the output exactly: 21 characters for GeneratedJsonAdapter(, 18 for
     * CodeWidgetResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("CodeWidgetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CodeWidgetResponse {
        // Locals start as null, so a value that is still null after the loop means its key never
        // appeared.
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null

        var settings: CodeWidgetSettingsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and if a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, while an absent key is caught only
                // when the object is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key",
                    reader
                )
                2 -> slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slot",
                    "slot",
                    reader
                )
                3 -> priority =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "priority",
                        "priority",
                        reader
                    )

                4 -> settings =
                    codeWidgetSettingsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "settings",
                        "settings",
                        reader
                    )
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required property throws here, and the checks run in declaration order, so
        // input lacking both id and key reports id.
        return CodeWidgetResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CodeWidgetResponse?) {
        // This adapter never writes a JSON null itself; callers that need nullable output wrap it
        // with nullSafe, as the message says.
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
        codeWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
