/*
 * Parses and writes IFrameWidgetSettingsResponse JSON with Moshi, and all four keys are optional
 * and nullable. fromJson keeps each recognised value in a local, so an absent key and an explicit
 * null both end up as null. It builds the settings after the object closes, while toJson writes
 * all four keys back in option order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IFrameWidgetSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IFrameWidgetSettingsResponse>() {

    /**
     * The JSON key keeps its leading underscore: it is read into hideMobile and written from the
     * `_hideMobile` property. Each position here is the case number in fromJson.
     */
    private val options = JsonReader.Options.of("_hideMobile", "url", "height", "scrolling")

    /**
     * Shared by both Boolean keys, _hideMobile and scrolling.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "_hideMobile")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "height")

    override fun fromJson(reader: JsonReader): IFrameWidgetSettingsResponse {
        reader.beginObject()
        var hideMobile: Boolean? = null
        var url: String? = null
        var height: Int? = null
        var scrolling: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> height = nullableIntAdapter.fromJson(reader)
                3 -> scrolling = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the constructor. Swapping
        // hideMobile and scrolling would still compile, because both are Boolean.
        return IFrameWidgetSettingsResponse(hideMobile, url, height, scrolling)
    }

    override fun toJson(writer: JsonWriter, value: IFrameWidgetSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value.`_hideMobile`)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("scrolling")
        nullableBooleanAdapter.toJson(writer, value.scrolling)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IFrameWidgetSettingsResponse)"
    }
}
