/*
 * Converts between JSON objects and TeaserWidgetSettingsResponse, where every field is optional.
 * fromJson maps each recognised key through options to a nullable adapter of the matching type. It
 * passes the collected values, null where a key was absent, straight to the constructor. toJson
 * writes all five names back in a fixed order. The JSON keys keep their leading underscores and
 * match constructor parameters of the same name, while slides has no underscore.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TeaserWidgetSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeaserWidgetSettingsResponse>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so 0 is _hideMobile and 4 is
     * _autoplayDelay; reordering one without the other puts values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_hideMobile", "slides", "_format", "_imageHeight", "_autoplayDelay")

    /**
     * javaObjectType asks for the boxed type so the adapter can return null; the Int and Double
     * adapters below do the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

    /**
     * Types.newParameterizedType builds List<TeaserSlideResponse>, so each element is read by the
     * adapter the Moshi instance supplies for TeaserSlideResponse.
     */
    private val nullableListOfTeaserSlideResponseAdapter: JsonAdapter<List<TeaserSlideResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeaserSlideResponse::class.java), emptySet(), "slides")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_format")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "_imageHeight")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "_autoplayDelay")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TeaserWidgetSettingsResponse").append(')')
    }

    /**
     * No field here throws when it is absent or null; both cases leave the local null. For
     * example, {"_hideMobile":true,"extra":1} gives hideMobile true, skips extra and leaves the
     * other four fields null. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TeaserWidgetSettingsResponse {
        var hideMobile: Boolean? = null
        var slides: List<TeaserSlideResponse>? = null
        var format: String? = null
        var imageHeight: Int? = null
        var autoplayDelay: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hideMobile = nullableBooleanAdapter.fromJson(reader)
                }

                1 -> {
                    slides = nullableListOfTeaserSlideResponseAdapter.fromJson(reader)
                }

                2 -> {
                    format = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    imageHeight = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    autoplayDelay = nullableDoubleAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeaserWidgetSettingsResponse(
            _hideMobile = hideMobile,
            slides = slides,
            _format = format,
            _imageHeight = imageHeight,
            _autoplayDelay = autoplayDelay,
        )
    }

    /**
     * A null value throws NullPointerException. Null fields inside a value are handed to their
     * nullable adapters, not skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: TeaserWidgetSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value_._hideMobile)
        writer.name("slides")
        nullableListOfTeaserSlideResponseAdapter.toJson(writer, value_.slides)
        writer.name("_format")
        nullableStringAdapter.toJson(writer, value_._format)
        writer.name("_imageHeight")
        nullableIntAdapter.toJson(writer, value_._imageHeight)
        writer.name("_autoplayDelay")
        nullableDoubleAdapter.toJson(writer, value_._autoplayDelay)
        writer.endObject()
    }
}
