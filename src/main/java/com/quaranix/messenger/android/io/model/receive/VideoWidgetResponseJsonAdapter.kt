/*
 * Converts VideoWidgetResponse to and from a JSON object. Every one of its five properties is
 * required and non-null. fromJson matches names against the options table and reads strings and
 * priority with shared adapters. It hands the settings object to whatever adapter Moshi supplies
 * for VideoWidgetSettingsResponse. Unknown names are skipped. Absent fields are reported only
 * after the object closes, while explicit nulls fail as soon as they are read. toJson writes the
 * same five names in fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class VideoWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoWidgetResponse>() {
    /**
     * Each name's index is the when branch in fromJson, so reordering here means reordering those
     * branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    /**
     * One non-null String adapter serves id, key and slot alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "priority",
    )

    /**
     * Resolved once through Moshi, so nested settings use whatever adapter that Moshi instance
     * returns for the type.
     */
    private val videoWidgetSettingsResponseAdapter: JsonAdapter<VideoWidgetSettingsResponse> =
        moshi.adapter(
            VideoWidgetSettingsResponse::class.java,
            emptySet(),
            "settings",
        )

    /**
     * For example, {"id":"1","key":"k","slot":"s","priority":2,"settings":{}} yields a widget
     * whose settings come from an empty object. Dropping "slot" instead throws after endObject.
     */
    override fun fromJson(reader: JsonReader): VideoWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: VideoWidgetSettingsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any required field throws right here, with the reader's path in
                // the error.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "key",
                            "key",
                            reader,
                        )
                    }
                }

                2 -> {
                    slot = stringAdapter.fromJson(reader)
                    if (slot == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "slot",
                            "slot",
                            reader,
                        )
                    }
                }

                3 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "priority",
                            "priority",
                            reader,
                        )
                    }
                }

                // Settings must be a non-null object, and a null value from the nested adapter is
                // rejected like a scalar null.
                4 -> {
                    settings = videoWidgetSettingsResponseAdapter.fromJson(reader)
                    if (settings == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "settings",
                            "settings",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // The unmatched name has not been consumed, so it and its entire value are
                    // skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The checks run in declaration order, so when several fields are missing only the first,
        // starting with id, is reported.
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

        return VideoWidgetResponse(id, key, slot, priority, settings)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VideoWidgetResponse?,
    ) {
        // A null value is rejected, so callers that need null output must wrap the adapter with
        // nullSafe().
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
        videoWidgetSettingsResponseAdapter.toJson(writer, value_.settings)

        writer.endObject()
    }

    /**
     * Capacity 41 equals 21 characters for "GeneratedJsonAdapter(", 19 for the class name and 1
     * for ")".
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("VideoWidgetResponse")
            append(')')
        }
    }
}
