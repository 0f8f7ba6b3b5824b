/*
 * Reads and writes HeadlineWidgetSettings as a JSON object with the keys hideMobile, text and
 * size. fromJson collects the three values in any order and rejects an explicit JSON null for any
 * of them. After the object ends, it throws if text or size never appeared. Only hideMobile may be
 * absent; a bit mask tracks it and decides between the plain constructor and the reflective one
 * that applies its default.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class WidgetSettings_HeadlineWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeadlineWidgetSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "text", "size")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val headlineTextSizeAdapter: JsonAdapter<HeadlineTextSize> =
        moshi.adapter(HeadlineTextSize::class.java,
        emptySet(), "size")

    /**
     * Looked up only on the path where hideMobile is absent, then stored and reused by later
     * calls.
     */
    @Volatile
    private var constructorRef: Constructor<HeadlineWidgetSettings>? = null

    public override fun fromJson(reader: JsonReader): HeadlineWidgetSettings {
        var hideMobile: Boolean = false
        var text: String? = null
        var size: HeadlineTextSize? = null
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
                // stringAdapter and headlineTextSizeAdapter are non-nullable, so a JSON null for
                // text or size throws here. An absent key is caught only after endObject, by
                // missingProperty.
                1 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text",
                        reader)
                2 -> size = headlineTextSizeAdapter.fromJson(reader) ?: throw unexpectedNull("size",
                        "size", reader)
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning hideMobile was read. text and size carry no mask
        // bit, and both paths check that they are present.
        if (mask0 == -2) {
            return HeadlineWidgetSettings(
                hideMobile = hideMobile ,
                text = text ?: throw missingProperty("text", "text", reader),
                size = size ?: throw missingProperty("size", "size", reader)
            )
        } else {
            // Defaults are needed, so use the synthetic constructor that takes the mask.
            val localConstructor: Constructor<HeadlineWidgetSettings> =
                this.constructorRef ?: HeadlineWidgetSettings::class.java
                    .getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                    HeadlineTextSize::class.java, Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The missingProperty checks run before newInstance, so an absent text or size fails
            // with an error naming the property. On this path mask0 can only be -1, so the
            // declared default replaces hideMobile.
            return localConstructor.newInstance(
                hideMobile,
                text ?: throw missingProperty("text", "text", reader),
                size ?: throw missingProperty("size", "size", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: HeadlineWidgetSettings?): Unit {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("size")
        headlineTextSizeAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    /**
     * 59 = 21 for the prefix + 37 for the class name + 1 for the closing parenthesis, the exact
     * length of the result.
     */
    public override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("WidgetSettings.HeadlineWidgetSettings").append(
            ')')
        }
}
