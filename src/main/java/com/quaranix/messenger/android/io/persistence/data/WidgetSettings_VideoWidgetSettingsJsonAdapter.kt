/*
 * Converts VideoWidgetSettings to and from a JSON object with hideMobile, url, title and
 * description. The three strings may be absent or null; in either case they come out as null. If
 * hideMobile is absent, the class's own default for it is used. fromJson records in the bit mask
 * mask0 whether hideMobile was read, then uses the plain constructor when it was present. When it
 * was absent, fromJson uses the Kotlin defaults constructor, looked up by reflection once and
 * cached in constructorRef. toJson emits all four names in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WidgetSettings_VideoWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoWidgetSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hideMobile",
        "url",
        "title",
        "description",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<VideoWidgetSettings>? = null

    @Suppress("unused")
    public override fun toString(): String = buildString(56) {
        // The capacity of 56 is 21 prefix characters, 34 for the name and 1 for the parenthesis.
        append("GeneratedJsonAdapter(").append("WidgetSettings.VideoWidgetSettings").append(')')
    }

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): VideoWidgetSettings {
        // This false is only a placeholder. When hideMobile is absent, its mask bit stays set, and
        // the defaults constructor uses the declared default instead of this argument.
        var hideMobile: Boolean = false
        // -1 has every bit set, so every defaulted parameter starts out as not supplied. Only bit
        // 0, for hideMobile, is ever cleared.
        var mask0 = -1
        var url: String? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hideMobile = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "hideMobile", "hideMobile", reader)
                    // Clearing bit 0 marks hideMobile as supplied and turns -1 into 0xfffffffe.
                    mask0 = mask0 and 0x1.inv()
                }
                // A missing or null url, title or description leaves null, and no error is raised.
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"url":"a"} leaves mask0 at -1, so the reflective branch runs, while
        // {"hideMobile":true} gives 0xfffffffe and the direct call.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VideoWidgetSettings(
                hideMobile = hideMobile,
                url = url,
                title = title,
                description = description
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VideoWidgetSettings> =
                this.constructorRef ?:
                    VideoWidgetSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must match the looked-up type list: the four constructor parameters in
            // order, the Int mask, then null for the marker parameter.
            return localConstructor.newInstance(
                hideMobile,
                url,
                title,
                description,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: VideoWidgetSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null strings go through nullableStringAdapter. Whether a null value is written or its
        // name dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
