/*
 * Converts WikiArticleWidgetSettings to and from a JSON object holding hideMobile and an optional
 * articleId. fromJson reads both keys in any order and skips unknown ones. It notes in mask0
 * whether hideMobile was present, then calls the plain constructor. If hideMobile was absent, it
 * instead calls the Kotlin defaults constructor, found by reflection and cached in constructorRef,
 * so hideMobile takes its declared default. toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WidgetSettings_WikiArticleWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WikiArticleWidgetSettings>() {
    /**
     * Index 0 is hideMobile and index 1 is articleId, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hideMobile",
        "articleId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "articleId")

    @Volatile
    private var constructorRef: Constructor<WikiArticleWidgetSettings>? = null

    @Suppress("unused")
    public override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("WidgetSettings.WikiArticleWidgetSettings").append(')')
    }

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): WikiArticleWidgetSettings {
        var hideMobile: Boolean = false
        // Starts with every bit set. Clearing bit 0 is the only change the loop makes, so the
        // final value is either -1 or 0xfffffffe.
        var mask0 = -1
        var articleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for hideMobile is rejected, even though an absent hideMobile is
                    // allowed.
                    hideMobile = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "hideMobile", "hideMobile", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                // A missing or null articleId simply leaves null, and no error is raised.
                1 -> articleId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"articleId":"x"} leaves mask0 at -1 and goes to the reflective branch,
        // while {"hideMobile":false} gives 0xfffffffe and the direct call.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WikiArticleWidgetSettings(
                hideMobile = hideMobile,
                articleId = articleId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WikiArticleWidgetSettings> =
                this.constructorRef ?:
                    WikiArticleWidgetSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Arguments follow the looked-up type list: Boolean, String, the Int mask, then null
            // for the marker. The placeholder false is ignored because bit 0 is still set.
            return localConstructor.newInstance(
                hideMobile,
                articleId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter,
        value: WikiArticleWidgetSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null articleId is emitted as null or dropped together with its name depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("articleId")
        nullableStringAdapter.toJson(writer, value.articleId)
        writer.endObject()
    }
}
