/*
 * Converts MediaWidgetResponse to and from JSON and requires every one of its five fields.
 * fromJson collects keys in any order into nullable locals. It fails at once on an explicit null
 * and, once the object ends, on any key never seen. toJson writes the five keys in a fixed order.
 * It delegates priority to Moshi's int adapter and settings to the adapter for
 * MediaWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MediaWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaWidgetResponse>() {
    /**
     * A key's position in this list is the index selectName returns, so reordering keys would
     * misroute values unless the when branches change too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    /**
     * Shared by id, key and slot, which are all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Built from the primitive int class; its result is kept in a nullable local only so that
     * absence can be detected after the loop.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "priority"
    )

    private val mediaWidgetSettingsResponseAdapter: JsonAdapter<MediaWidgetSettingsResponse> = moshi.adapter(
        MediaWidgetSettingsResponse::class.java,
        emptySet(),
        "settings"
    )

    override fun fromJson(reader: JsonReader): MediaWidgetResponse = reader.run {
        beginObject()
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: MediaWidgetSettingsResponse? = null
        // Later duplicates overwrite earlier values, because each branch simply reassigns its
        // local.
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                }

                1 -> {
                    key = stringAdapter.fromJson(this) ?: throw unexpectedNull("key", "key", this)
                }

                2 -> {
                    slot = stringAdapter.fromJson(this) ?: throw unexpectedNull("slot", "slot", this)
                }

                3 -> {
                    priority = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("priority", "priority", this)
                }

                4 -> {
                    settings = mediaWidgetSettingsResponseAdapter.fromJson(this) ?: throw unexpectedNull(
                        "settings", "settings",
                        this
                    )
                }

                -1 -> {
                    // For unmatched keys, skips the name and then its value, leaving the reader at
                    // the next key.
                    skipName()
                    skipValue()
                }
            }

        }
        endObject()
        // A payload with every key except settings, for instance, fails here with missingProperty
        // naming settings.
        MediaWidgetResponse(
            id = id ?: throw missingProperty("id", "id", this),
            key = key ?: throw missingProperty("key", "key", this),
            slot = slot ?: throw missingProperty("slot", "slot", this),
            priority = priority ?: throw missingProperty("priority", "priority", this),
            settings = settings ?: throw missingProperty("settings", "settings", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaWidgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("key")
            stringAdapter.toJson(this, value_.key)
            name("slot")
            stringAdapter.toJson(this, value_.slot)
            name("priority")
            intAdapter.toJson(this, value_.priority)
            name("settings")
            mediaWidgetSettingsResponseAdapter.toJson(this, value_.settings)
            endObject()
        }
    }

    /**
     * buildString(41) only presizes the buffer for the label
     * GeneratedJsonAdapter(MediaWidgetResponse).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MediaWidgetResponse").append(')')
    }
}
