/*
 * Reads and writes the settings object of a divider widget, where both properties are optional. A
 * missing name and an explicit null both leave the value null, so parsing never fails over absent
 * fields.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DividerWidgetSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DividerWidgetSettingsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "text")
    /**
     * The boxed Boolean type is requested so the adapter can return null instead of requiring true
     * or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): DividerWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Later duplicates overwrite earlier values; unknown names, such as extra server
            // fields, are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)

                1 -> text = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DividerWidgetSettingsResponse(
            _hideMobile = _hideMobile,
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: DividerWidgetSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        // Null properties are handed to the nullable adapters as they are; this code does not
        // leave them out of the object.
        nullableBooleanAdapter.toJson(writer, value._hideMobile)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DividerWidgetSettingsResponse)"
}
