/*
 * Reads and writes RTEWidgetSettingsResponse as a JSON object with the optional keys "_hideMobile"
 * and "html_content". Both go through nullable adapters, and neither is checked after the loop. An
 * absent key, an explicit null and an empty object therefore all end as null fields rather than an
 * error.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RTEWidgetSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RTEWidgetSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "html_content")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "_hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "html_content")

    /**
     * 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for "RTEWidgetSettingsResponse"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RTEWidgetSettingsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): RTEWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var html_content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted and stored here, but a string or number still makes the
                // Boolean adapter's read throw.
                0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> html_content = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RTEWidgetSettingsResponse(
            _hideMobile = _hideMobile,
            html_content = html_content
        )
    }

    override fun toJson(writer: JsonWriter, value_: RTEWidgetSettingsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written; whether a null value shows up as a null entry or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value_._hideMobile)
        writer.name("html_content")
        nullableStringAdapter.toJson(writer, value_.html_content)
        writer.endObject()
    }
}
