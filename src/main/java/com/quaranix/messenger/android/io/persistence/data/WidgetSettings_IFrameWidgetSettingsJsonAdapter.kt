/*
 * Maps IFrameWidgetSettings to and from a JSON object with the keys hideMobile, url, height and
 * scrolling. fromJson accepts the keys in any order and skips unknown ones. hideMobile is required
 * and must not be null, while the other three may be null or absent. No default is tracked, so the
 * object is always built through its ordinary constructor, with no reflection and no cached state.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class WidgetSettings_IFrameWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IFrameWidgetSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "url", "height",
        "scrolling")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which returns null for a JSON null
     * where the primitive int adapter would throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "height")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "scrolling")

    public override fun fromJson(reader: JsonReader): IFrameWidgetSettings {
        // Held as nullable so that an absent key can be told apart from false; the check is made
        // only when the object is built.
        var hideMobile: Boolean? = null
        var url: String? = null
        var height: Int? = null
        var scrolling: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws unexpectedNull at once. An absent key leaves null here, and
                // missingProperty is thrown after endObject.
                0 -> hideMobile =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hideMobile",
                        "hideMobile", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> height = nullableIntAdapter.fromJson(reader)
                3 -> scrolling = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return IFrameWidgetSettings(
            hideMobile = hideMobile ?: throw missingProperty("hideMobile", "hideMobile", reader),
            url = url,
            height = height,
            scrolling = scrolling
        )
    }

    /**
     * Writes all four keys in declaration order. A null url, height or scrolling goes through its
     * nullable adapter as a JSON null value.
     */
    public override fun toJson(writer: JsonWriter, value: IFrameWidgetSettings?): Unit {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("scrolling")
        nullableBooleanAdapter.toJson(writer, value.scrolling)
        writer.endObject()
    }

    public override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("WidgetSettings.IFrameWidgetSettings").append(')')
        }
}
