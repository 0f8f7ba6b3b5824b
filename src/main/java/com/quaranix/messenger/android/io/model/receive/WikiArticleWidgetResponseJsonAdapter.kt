/*
 * Decodes and encodes WikiArticleWidgetResponse with Moshi. fromJson reads each known key through
 * its delegate and fails at once if a key's value decodes to null. After the object closes, it
 * fails for the first required key never seen, checking id, key, slot, priority, then settings.
 * Unknown keys are skipped, and a repeated key keeps its last value. toJson writes all five fields
 * in order, with settings encoded by the nested settings adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WikiArticleWidgetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WikiArticleWidgetResponse>() {
    /**
     * Indexes returned by selectName follow this order and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "key", "slot", "priority", "settings"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Delegate for the primitive int type; its result is still checked against null before being
     * stored in the nullable local.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "priority")

    private val wikiArticleWidgetSettingsResponseAdapter: JsonAdapter<WikiArticleWidgetSettingsResponse> =
        moshi.adapter(WikiArticleWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): WikiArticleWidgetResponse {
        // Locals start null so that a null after the loop means the key never appeared; every
        // field here is required.
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: WikiArticleWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Reports an explicit JSON null, naming both the property and the JSON key,
                    // which keeps it distinct from an absent key.
                    if (id == null) throw JsonDataExceptions.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) throw JsonDataExceptions.unexpectedNull(
                        "key",
                        "key",
                        reader
                    )
                }
                2 -> {
                    slot = stringAdapter.fromJson(reader)
                    if (slot == null) throw JsonDataExceptions.unexpectedNull(
                        "slot",
                        "slot",
                        reader
                    )
                }
                3 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) throw JsonDataExceptions.unexpectedNull(
                        "priority",
                        "priority",
                        reader
                    )
                }
                4 -> {
                    settings = wikiArticleWidgetSettingsResponseAdapter.fromJson(reader)
                    if (settings == null) throw JsonDataExceptions.unexpectedNull(
                        "settings",
                        "settings",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Only the first missing key is reported, so an object lacking both key and slot fails
        // naming key.
        if (id == null) {
            throw JsonDataExceptions.missingProperty("id", "id", reader)
        }
        if (key == null) {
            throw JsonDataExceptions.missingProperty("key", "key", reader)
        }
        if (slot == null) {
            throw JsonDataExceptions.missingProperty("slot", "slot", reader)
        }
        if (priority == null) {
            throw JsonDataExceptions.missingProperty("priority", "priority", reader)
        }
        if (settings == null) {
            throw JsonDataExceptions.missingProperty("settings", "settings", reader)
        }
        // Every local is non-null at this point, so the values pass straight to the constructor.
        return WikiArticleWidgetResponse(
            id,
            key,
            slot,
            priority,
            settings
        )
    }

    override fun toJson(writer: JsonWriter, value: WikiArticleWidgetResponse?) {
        if (value == null) {
            // Null values are rejected; wrap the adapter with nullSafe() to accept them.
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
        wikiArticleWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    /**
     * 47 is the 21 characters of the prefix, 25 of the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("WikiArticleWidgetResponse")
        append(')')
    }
}
