/*
 * Converts LatestBlogArticlesWidgetResponse to and from a JSON object with the keys id, key, slot,
 * priority and settings. All five are required. fromJson reads them in any order into nullable
 * locals, throws as soon as one is explicitly null, and throws after the object ends if any never
 * appeared. toJson writes the five keys back in the same order through the same delegates, and
 * settings goes through the adapter Moshi supplies for LatestBlogArticlesWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LatestBlogArticlesWidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestBlogArticlesWidgetResponse>() {
    /**
     * Indexes 0 to 4 are the branch numbers in fromJson, so this list and the when branches must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority",
            "settings")

    /**
     * Shared by id, key and slot.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * javaPrimitiveType requests the plain int adapter, but the result still goes into an Int?
     * local so that absence can be detected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "priority")

    private val latestBlogArticlesWidgetSettingsResponseAdapter:
            JsonAdapter<LatestBlogArticlesWidgetSettingsResponse> =
            moshi.adapter(LatestBlogArticlesWidgetSettingsResponse::class.java, emptySet(),
            "settings")

    /**
     * 54 = 21 for the prefix with its opening parenthesis + 32 for the class name + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("LatestBlogArticlesWidgetResponse").append(')') }

    override fun fromJson(reader: JsonReader): LatestBlogArticlesWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: LatestBlogArticlesWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped, so extra fields do not break parsing; a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw unexpectedNull("key", "key", reader)
                    }
                }
                2 -> {
                    slot = stringAdapter.fromJson(reader)
                    if (slot == null) {
                        throw unexpectedNull("slot", "slot", reader)
                    }
                }
                3 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) {
                        throw unexpectedNull("priority", "priority", reader)
                    }
                }
                4 -> {
                    settings = latestBlogArticlesWidgetSettingsResponseAdapter.fromJson(reader)
                    if (settings == null) {
                        throw unexpectedNull("settings", "settings", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Named arguments are evaluated in the order written, so the first absent key in that
        // order is reported; an object lacking both slot and priority fails on slot.
        reader.endObject()
        return LatestBlogArticlesWidgetResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            slot = slot ?: throw missingProperty("slot", "slot", reader),
            priority = priority ?: throw missingProperty("priority", "priority", reader),
            settings = settings ?: throw missingProperty("settings", "settings", reader)
        )
    }

    /**
     * Rejects a null instance and writes the five keys in options order.
     */
    override fun toJson(writer: JsonWriter, value_: LatestBlogArticlesWidgetResponse?) {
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
        latestBlogArticlesWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
