/*
 * Converts a widget JSON object with five required fields (id, key, slot, priority, settings) into
 * LatestWikiArticlesWidgetResponse and writes it back. fromJson walks the object once, matching
 * each name against options and handing the value to the adapter built for that field's type; the
 * nested settings object goes to its own adapter. Every field must be present and non-null: an
 * explicit null fails as soon as it is read, while an absent field fails only after the whole
 * object has been consumed. toJson writes the same five names in the fixed order of options.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class LatestWikiArticlesWidgetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatestWikiArticlesWidgetResponse>() {

    /**
     * The order of these names fixes the indices selectName returns, so the branches in fromJson
     * must keep the same order if a name is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "key",
        "slot",
        "priority",
        "settings",
    )

    /**
     * This single String adapter is shared by id, key and slot.
     */
    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.adapter(moshi, String::class.java, "id", "adapter(...)")
    private val intAdapter: JsonAdapter<Int> =
        AdapterUtils.adapter(moshi, Int::class.java, "priority", "adapter(...)")
    private val latestWikiArticlesWidgetSettingsResponseAdapter:
        JsonAdapter<LatestWikiArticlesWidgetSettingsResponse> = AdapterUtils.adapter(
        moshi,
        LatestWikiArticlesWidgetSettingsResponse::class.java,
        "settings",
        "adapter(...)",
    )

    override fun fromJson(reader: JsonReader): LatestWikiArticlesWidgetResponse {
        reader.beginObject()

        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: LatestWikiArticlesWidgetSettingsResponse? = null

        while (reader.hasNext()) {
            // selectName gives the matched index or -1; unknown names are skipped together with
            // their whole value, so extra fields in the payload are ignored. If a name repeats,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here at once, naming the field, rather
                    // than being left for the missing-property checks below.
                    if (id == null) {
                        throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw JsonDataExceptions.unexpectedNull("key", "key", reader)
                    }
                }

                2 -> {
                    slot = stringAdapter.fromJson(reader)
                    if (slot == null) {
                        throw JsonDataExceptions.unexpectedNull("slot", "slot", reader)
                    }
                }

                3 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) {
                        throw JsonDataExceptions.unexpectedNull("priority", "priority", reader)
                    }
                }

                4 -> {
                    settings = latestWikiArticlesWidgetSettingsResponseAdapter.fromJson(reader)
                    if (settings == null) {
                        throw JsonDataExceptions.unexpectedNull("settings", "settings", reader)
                    }
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a field that never appeared fails here; for example
        // {"id":"a","key":"b","slot":"c","priority":1} reads cleanly and then throws for settings.
        if (id == null) throw JsonDataExceptions.missingProperty("id", "id", reader)
        if (key == null) throw JsonDataExceptions.missingProperty("key", "key", reader)
        if (slot == null) throw JsonDataExceptions.missingProperty("slot", "slot", reader)
        if (priority == null) throw JsonDataExceptions.missingProperty("priority", "priority", reader)

        if (settings == null) throw JsonDataExceptions.missingProperty("settings", "settings", reader)

        return LatestWikiArticlesWidgetResponse(
            id = id,
            key = key,
            slot = slot,
            priority = priority,
            settings = settings,
        )
    }

    override fun toJson(writer: JsonWriter, value: LatestWikiArticlesWidgetResponse?) {
        // A null value is refused; callers that need to write null must use the nullSafe wrapper
        // named in the message.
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
        latestWikiArticlesWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LatestWikiArticlesWidgetResponse)"
}
