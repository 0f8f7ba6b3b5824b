/*
 * Reads and writes UserProfileWidgetResponse as a JSON object for Moshi. fromJson walks the keys
 * in any order and sends each one, by its index in options, to a String, primitive Int or nested
 * settings adapter. Values stay in nullable locals until the object closes. It then builds the
 * response, throwing for any of the five keys that was absent or null. toJson emits the same five
 * keys in declaration order and hands settings to the nested adapter, so they become a JSON object
 * inside.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserProfileWidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileWidgetResponse>() {
    /**
     * Index order maps to the when branches below: 0 is id, 1 key, 2 slot, 3 priority and 4
     * settings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority",
        "settings")

    /**
     * Shared by id, key and slot.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the primitive int type. The nullable local below only records whether priority was
     * seen.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priority")

    /**
     * Resolved through Moshi, so settings are parsed by whichever adapter Moshi finds for that
     * class.
     */
    private val userProfileWidgetSettingsResponseAdapter:
            JsonAdapter<UserProfileWidgetSettingsResponse> =
            moshi.adapter(UserProfileWidgetSettingsResponse::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): UserProfileWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: UserProfileWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    // non-null value
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key",
                        reader)
                    // non-null value
                }
                2 -> {
                    slot = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slot", "slot",
                        reader)
                    // non-null value
                }
                3 -> {
                    priority = intAdapter.fromJson(reader) ?: throw unexpectedNull("priority",
                        "priority", reader)
                    // non-null value
                }
                4 -> {
                    // The nested object is read in full by its own adapter before the loop moves
                    // to the next key. An error inside it stops this whole parse.
                    settings = userProfileWidgetSettingsResponseAdapter.fromJson(reader) ?: throw
                        unexpectedNull("settings", "settings", reader)
                    // non-null value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their value, so fields the model doesn't
                    // declare are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required. For example, a body with id, key, slot and settings but no
        // priority throws missingProperty for priority here, after the whole object has been read.
        return UserProfileWidgetResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            slot = slot ?: throw missingProperty("slot", "slot", reader),
            priority = priority ?: throw missingProperty("priority", "priority", reader),
            settings = settings ?: throw missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfileWidgetResponse?) {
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
        // Written last, as a nested JSON object produced by the settings adapter.
        userProfileWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileWidgetResponse)"
}
