/*
 * Converts VideoWidgetSettingsResponse to and from JSON, where every field is optional. fromJson
 * reads keys that include the underscore-prefixed names "_hideMobile" and "_url", leaves absent
 * fields null and skips unknown keys. toJson writes all four names back in fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoWidgetSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoWidgetSettingsResponse>() {
    /**
     * Indices follow the when branches in fromJson, so the underscores must match the JSON keys
     * exactly.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_hideMobile", "_url", "title", "description")

    /**
     * The boxed Boolean type lets a JSON null or a missing key leave hideMobile null rather than
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "_hideMobile",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "_url",
    )

    /**
     * Nothing is required, so an empty object {} yields settings with all four fields null.
     */
    override fun fromJson(reader: JsonReader): VideoWidgetSettingsResponse {
        var hideMobile: Boolean? = null
        var url: String? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys are consumed as a name and then a whole value so the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The local hideMobile and url feed the underscore-named constructor parameters.
        return VideoWidgetSettingsResponse(
            _hideMobile = hideMobile,
            _url = url,
            title = title,
            description = description,
        )
    }

    /**
     * A null value throws, and null fields follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VideoWidgetSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value_._hideMobile)

        writer.name("_url")
        nullableStringAdapter.toJson(writer, value_._url)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    /**
     * Returns a constant label because it has no state worth showing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(VideoWidgetSettingsResponse)"
}
