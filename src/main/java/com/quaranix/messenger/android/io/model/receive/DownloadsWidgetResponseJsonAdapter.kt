/*
 * Moshi adapter for DownloadsWidgetResponse with the same shape as the divider adapter; only the
 * settings type differs. Reading fills five nullable locals from names in any order, rejects
 * explicit nulls at once and absent names only after endObject, then builds the data class.
 * Writing emits the fields in a fixed order and delegates the nested settings to Moshi's adapter
 * for DownloadsWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DownloadsWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadsWidgetResponse>() {

    /**
     * Indices 0 to 4 here are the branch numbers in fromJson; both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")
    /**
     * Shared by id, key and slot, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priority")
    private val downloadsWidgetSettingsResponseAdapter: JsonAdapter<DownloadsWidgetSettingsResponse> =
        moshi.adapter(DownloadsWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): DownloadsWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: DownloadsWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any name outside options, which lands in the skip branch so
            // unexpected server fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )

                1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "key", "key", reader
                )

                2 -> slot = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "slot", "slot", reader
                )

                3 -> priority = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "priority", "priority", reader
                )

                // A null settings object is rejected here; the contents of a present object are
                // judged by the settings adapter.
                4 -> settings = downloadsWidgetSettingsResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "settings", "settings", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with all five names except priority gets through the loop and then
        // throws missingProperty for priority here.
        return DownloadsWidgetResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            slot = slot ?: throw missingProperty("slot", "slot", reader),
            priority = priority ?: throw missingProperty("priority", "priority", reader),
            settings = settings ?: throw missingProperty("settings", "settings", reader)
        )
    }

    /**
     * Serialization requires a non-null value, and the fields are written in the same order as the
     * options list.
     */
    override fun toJson(writer: JsonWriter, value: DownloadsWidgetResponse?) {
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
        downloadsWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DownloadsWidgetResponse)"
}
