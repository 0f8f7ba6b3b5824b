/*
 * Converts WelcomeWidgetSettings to and from a JSON object with hideMobile, welcomeText and
 * showCoverImage. hideMobile may be omitted and then takes the class's default. welcomeText may be
 * absent or null, and showCoverImage is required and must not be null. fromJson tracks in the bit
 * mask mask0 whether hideMobile was seen, then builds the object through either the plain
 * constructor or the reflective Kotlin defaults constructor cached in constructorRef. toJson
 * writes the three keys back in the order of options.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WidgetSettings_WelcomeWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelcomeWidgetSettings>() {
    /**
     * selectName returns indexes into this list, so the when branches 0 to 2 must keep the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hideMobile",
        "welcomeText",
        "showCoverImage",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "welcomeText")

    @Volatile
    private var constructorRef: Constructor<WelcomeWidgetSettings>? = null

    @Suppress("unused")
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("WidgetSettings.WelcomeWidgetSettings").append(')')
    }

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): WelcomeWidgetSettings {
        // This false is a placeholder: if hideMobile never appears, bit 0 stays set and the
        // defaults constructor ignores this value.
        var hideMobile: Boolean = false
        // All bits start set, meaning not supplied. Only bit 0, for hideMobile, is cleared when
        // that key is read.
        var mask0 = -1
        var welcomeText: String? = null
        // showCoverImage has no default path. It is kept nullable only so that its absence can be
        // detected after the loop.
        var showCoverImage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hideMobile = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "hideMobile", "hideMobile", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> welcomeText = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // Only a JSON null raises unexpectedNull here. A missing key is caught later,
                    // when the object is constructed.
                    showCoverImage = booleanAdapter.fromJson(reader)
                    if (showCoverImage == null) throw JsonDataExceptions.unexpectedNull("showCoverImage",
                        "showCoverImage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffffe only when hideMobile was read.
        // {"hideMobile":true,"showCoverImage":false} takes the direct call, while
        // {"showCoverImage":false} takes the reflective one.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WelcomeWidgetSettings(
                hideMobile = hideMobile,
                welcomeText = welcomeText,
                showCoverImage = showCoverImage ?:
                    throw JsonDataExceptions.missingProperty("showCoverImage", "showCoverImage", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WelcomeWidgetSettings> =
                this.constructorRef ?:
                    WelcomeWidgetSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The missingProperty check appears on both paths because the mask covers only
            // hideMobile. Both {} and {"hideMobile":true} still fail without showCoverImage.
            return localConstructor.newInstance(
                hideMobile,
                welcomeText,
                showCoverImage ?:
                    throw JsonDataExceptions.missingProperty("showCoverImage", "showCoverImage", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: WelcomeWidgetSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null welcomeText is written as null or has its name dropped depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("welcomeText")
        nullableStringAdapter.toJson(writer, value.welcomeText)
        writer.name("showCoverImage")
        booleanAdapter.toJson(writer, value.showCoverImage)
        writer.endObject()
    }
}
