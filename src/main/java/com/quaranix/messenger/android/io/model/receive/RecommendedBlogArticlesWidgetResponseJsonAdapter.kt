/*
 * Reads and writes the RecommendedBlogArticlesWidgetResponse JSON object with Moshi, and all five
 * of its properties are required. fromJson walks the object key by key, matches each name against
 * options by index, and passes the value to one of three delegate adapters that the constructor
 * obtains once from the Moshi instance. Unknown keys are skipped. After the object closes it
 * builds the response, throwing if any property never arrived. toJson writes the same five keys in
 * the same order through the same delegates.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RecommendedBlogArticlesWidgetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendedBlogArticlesWidgetResponse>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "key", "slot", "priority", "settings")

    /**
     * One String adapter serves id, key and slot; the name passed is only the first property that
     * uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "priority",
    )

    private val recommendedBlogArticlesWidgetSettingsResponseAdapter: JsonAdapter<RecommendedBlogArticlesWidgetSettingsResponse> =
        moshi.adapter(
            RecommendedBlogArticlesWidgetSettingsResponse::class.java,
            emptySet(),
            "settings",
        )

    override fun toString(): String {

        var result = ""

        result += "GeneratedJsonAdapter("

        result += "RecommendedBlogArticlesWidgetResponse"

        result += ")"

        return result
    }

    /**
     * A key given twice keeps its last value. Example:
     * {"id":"a","key":"b","slot":"c","priority":2,"settings":{},"x":1} skips x and yields a full
     * response, while dropping "priority" throws missingProperty once the object has been read.
     */
    override fun fromJson(reader: JsonReader): RecommendedBlogArticlesWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: RecommendedBlogArticlesWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, before the rest
                // of the object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "key",
                    "key",
                    reader,
                )

                2 -> slot = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "slot",
                    "slot",
                    reader,
                )

                3 -> priority = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "priority",
                    "priority",
                    reader,
                )

                4 -> settings = recommendedBlogArticlesWidgetSettingsResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "settings",
                        "settings",
                        reader,
                    )

                -1 -> {
                    // Index -1 means the name is not in options, so both the name and its whole
                    // value, nested objects included, are consumed to keep the loop aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendedBlogArticlesWidgetResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            slot = slot ?: throw missingProperty("slot", "slot", reader),
            priority = priority ?: throw missingProperty("priority", "priority", reader),
            settings = settings ?: throw missingProperty("settings", "settings", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendedBlogArticlesWidgetResponse?,
    ) {
        // Only non-null values can be written; callers that need null output must use the nullSafe
        // wrapper.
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
        recommendedBlogArticlesWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }
}
