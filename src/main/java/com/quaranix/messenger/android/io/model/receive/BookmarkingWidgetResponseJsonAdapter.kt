/*
 * Converts between JSON and BookmarkingWidgetResponse, a widget entry with string id, key and
 * slot, an integer priority and a nested settings object. Three delegate adapters are created once
 * from Moshi. One String adapter is shared by the three string fields, one Int adapter handles
 * priority, and one adapter handles the settings type. fromJson accepts keys in any order and
 * skips unknown ones, and all five fields are required and non-null. toJson writes the keys in the
 * same order as the read options.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class BookmarkingWidgetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkingWidgetResponse>() {

    /**
     * selectName returns indices 0 to 4 in this order, and they must stay aligned with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.classAdapter(moshi, String::class.java, "id", "adapter(...)")

    private val intAdapter: JsonAdapter<Int> =
        AdapterUtils.classAdapter(moshi, Int::class.javaPrimitiveType, "priority", "adapter(...)")

    /**
     * Parsing the nested settings object is left entirely to this adapter; fromJson only checks
     * that its result is not null.
     */
    private val bookmarkingWidgetSettingsResponseAdapter: JsonAdapter<BookmarkingWidgetSettingsResponse> =
        AdapterUtils.classAdapter(moshi, BookmarkingWidgetSettingsResponse::class.java, "settings", "adapter(...)")

    override fun fromJson(reader: JsonReader): BookmarkingWidgetResponse? {
        reader.beginObject()
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: BookmarkingWidgetSettingsResponse? = null
        while (reader.hasNext()) {
            // A key that repeats overwrites its earlier value. An unknown name returns -1
            // unconsumed, so it is skipped together with its value.
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)

                1 -> key = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("key", "key", reader)

                2 -> slot = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("slot", "slot", reader)

                // priority has no default value. A JSON null here throws at once, and a missing
                // key throws after the loop.
                3 -> priority = intAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("priority", "priority", reader)

                4 -> settings = bookmarkingWidgetSettingsResponseAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("settings", "settings", reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject. When several fields are missing, the first one in
        // id, key, slot, priority, settings order is reported.
        if (id == null) throw JsonDataExceptions.missingProperty("id", "id", reader)
        if (key == null) throw JsonDataExceptions.missingProperty("key", "key", reader)
        if (slot == null) throw JsonDataExceptions.missingProperty("slot", "slot", reader)
        if (priority == null) throw JsonDataExceptions.missingProperty("priority", "priority", reader)
        if (settings == null) throw JsonDataExceptions.missingProperty("settings", "settings", reader)
        // Reached only when all five locals are non-null, which lets Kotlin smart-cast them for
        // the constructor call.
        return BookmarkingWidgetResponse(id, key, slot, priority, settings)
    }

    override fun toJson(writer: JsonWriter, value: BookmarkingWidgetResponse?) {
        // A null value is refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        bookmarkingWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(47, "GeneratedJsonAdapter(BookmarkingWidgetResponse)", "toString(...)")
}
