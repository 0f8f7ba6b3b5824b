/*
 * Converts CodeWidgetSettingsResponse to and from JSON. Unlike the widget adapter, it treats every
 * field as optional. fromJson accepts a null or a missing key for each of the four settings and
 * builds the object by position from whatever it found, so an empty JSON object gives four nulls.
 * toJson always writes all four keys.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodeWidgetSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CodeWidgetSettingsResponse>() {

    /**
     * This order must match the when branches in fromJson: 0 is _hideMobile and 3 is
     * _html_content.
     */
    private val options = JsonReader.Options.of("_hideMobile", "_js_content", "_css_content", "_html_content")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can come back as null instead of a
     * primitive value.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "_hideMobile")
    /**
     * The three content strings share this adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "_js_content")

    /**
     * Capacity 48 is exactly 21 characters for GeneratedJsonAdapter(, 26 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("CodeWidgetSettingsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CodeWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var _js_content: String? = null
        var _css_content: String? = null
        var _html_content: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit null and an absent key give the same
                // result.
                0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> _js_content = nullableStringAdapter.fromJson(reader)
                2 -> _css_content = nullableStringAdapter.fromJson(reader)
                3 -> _html_content = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order.
        return CodeWidgetSettingsResponse(_hideMobile, _js_content, _css_content, _html_content)
    }

    override fun toJson(writer: JsonWriter, value_: CodeWidgetSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value_._hideMobile)
        writer.name("_js_content")
        nullableStringAdapter.toJson(writer, value_._js_content)
        writer.name("_css_content")
        nullableStringAdapter.toJson(writer, value_._css_content)
        writer.name("_html_content")
        nullableStringAdapter.toJson(writer, value_._html_content)
        writer.endObject()
    }
}
