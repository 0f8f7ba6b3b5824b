/*
 * Maps TextWidgetSettingsResponse to and from a JSON object with two optional members, _hideMobile
 * and md_text. Both are read through nullable adapters, so a JSON null or an absent member leaves
 * that value null, and unknown members are skipped. toJson writes both names in order and passes
 * null values to the writer as they are.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [TextWidgetSettingsResponse].
 */
class TextWidgetSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextWidgetSettingsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("_hideMobile", "md_text")

    /**
     * The boxed Boolean type means a JSON null reads back as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "md_text")

    override fun fromJson(reader: JsonReader): TextWidgetSettingsResponse {
        var hideMobile: Boolean? = null
        var mdText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> mdText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Values are passed by position, and there is no missing-member check, so an empty object
        // {} gives both fields null.
        return TextWidgetSettingsResponse(hideMobile, mdText)
    }

    override fun toJson(writer: JsonWriter, value: TextWidgetSettingsResponse?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, v._hideMobile)
        writer.name("md_text")
        nullableStringAdapter.toJson(writer, v.md_text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextWidgetSettingsResponse)"
}
