/*
 * Converts ImageWidgetSettings to and from a JSON object with seven keys: hideMobile, imageId,
 * imageSenderId, url, width, height and linkTarget. fromJson reads the keys in any order, skips
 * unknown names and records in a bit mask which of hideMobile, width and height were seen. If all
 * three were seen, the plain constructor runs. Otherwise a reflective constructor, looked up once
 * and cached, receives the mask so that defaults are applied. toJson always writes all seven keys
 * in this order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class WidgetSettings_ImageWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageWidgetSettings>() {
    /**
     * Each name's position is both the index selectName returns and its constructor parameter
     * position, and that position is the mask bit: hideMobile is bit 0, width bit 4 and height bit
     * 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "imageId",
        "imageSenderId", "url", "width", "height", "linkTarget")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    /**
     * One adapter instance serves imageId, imageSenderId and url; likewise the single Float
     * adapter serves both width and height.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "imageId")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "width")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "linkTarget")

    /**
     * The boxed Float and Boolean types used in the lookup must match the constructor's nullable
     * parameters exactly. The result is stored after the first lookup and reused.
     */
    @Volatile
    private var constructorRef: Constructor<ImageWidgetSettings>? = null

    public override fun fromJson(reader: JsonReader): ImageWidgetSettings {
        var hideMobile: Boolean = false
        var imageId: String? = null
        var imageSenderId: String? = null
        var url: String? = null
        var width: Float? = null
        var height: Float? = null
        var linkTarget: Boolean? = null
        // A set bit marks a parameter that is left at its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hideMobile =
                            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hideMobile",
                            "hideMobile", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> imageId = nullableStringAdapter.fromJson(reader)
                2 -> imageSenderId = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> {
                    width = nullableFloatAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor as null. An absent width keeps bit 4 set and gets
                    // its default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    height = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> linkTarget = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -50 means hideMobile, width and height were all present.
        if (mask0 == -50) {
            return ImageWidgetSettings(
                hideMobile = hideMobile,
                imageId = imageId,
                imageSenderId = imageSenderId,
                url = url,
                width = width,
                height = height,
                linkTarget = linkTarget
            )
        } else {
            // Defaults are needed, so use the synthetic constructor that takes the mask.
            val localConstructor: Constructor<ImageWidgetSettings> =
                this.constructorRef ?: ImageWidgetSettings::class.java
                    .getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Float::class.javaObjectType,
                    Float::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: with only height missing, mask0 is -1 & ~1 & ~0x10 = -18, so bit 5 makes
            // the constructor use height's default. Bits 1, 2, 3 and 6 are never cleared, so they
            // are set on this path as well.
            return localConstructor.newInstance(
                hideMobile,
                imageId,
                imageSenderId,
                url,
                width,
                height,
                linkTarget,
                mask0,
                null
            )
        }
    }

    /**
     * Each null field is written by its nullable adapter as a JSON null value, keeping the same
     * fixed key order as the options list.
     */
    public override fun toJson(writer: JsonWriter, value: ImageWidgetSettings?):
            Unit {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("imageId")
        nullableStringAdapter.toJson(writer, value.imageId)
        writer.name("imageSenderId")
        nullableStringAdapter.toJson(writer, value.imageSenderId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("width")
        nullableFloatAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableFloatAdapter.toJson(writer, value.height)
        writer.name("linkTarget")
        nullableBooleanAdapter.toJson(writer, value.linkTarget)
        writer.endObject()
    }

    /**
     * 56 = 21 + 34 + 1: the prefix, the class name and the closing parenthesis, the exact length
     * of the text built here.
     */
    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("WidgetSettings.ImageWidgetSettings").append(')')
        }
}
