/*
 * Parses and writes BlogArticleWidgetSettings objects with "hideMobile" and "articleId" keys.
 * fromJson records in mask0 whether hideMobile arrived. If it did, the primary constructor is
 * called; if not, a reflective defaults constructor, cached in constructorRef, lets the class
 * supply hideMobile itself. articleId is optional and may be null. toJson writes both keys, the
 * second through AdapterUtils.writeBooleanAndName.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * Moshi adapter for BlogArticleWidgetSettings, where "hideMobile" has a constructor
 * default.
 */
class WidgetSettings_BlogArticleWidgetSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogArticleWidgetSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "articleId")

    private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.createAdapter(moshi,
        Boolean::class.javaPrimitiveType!!, "hideMobile", "adapter(...)"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.createAdapter(moshi,
        String::class.java, "articleId", "adapter(...)"
    )

    @Volatile
    private var constructorRef:

            Constructor<BlogArticleWidgetSettings>? = null

    override fun toString(): String =
        AdapterUtils.buildString(62, "GeneratedJsonAdapter(WidgetSettings.BlogArticleWidgetSettings)", "toString(...)")

    override fun fromJson(reader: JsonReader): BlogArticleWidgetSettings {
        // Bit 0 stands for hideMobile, the first constructor parameter. A mask of -1 means use its
        // default, and reading the key clears bit 0, giving -2.
        var mask0 = -1
        // This false start value reaches only the defaults constructor, which ignores it while bit
        // 0 is set.
        var hideMobile: Boolean? = false
        var articleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    hideMobile = booleanAdapter.fromJson(
                        reader
                    )
                    // A JSON null for hideMobile throws instead of falling back to the default;
                    // only an absent key uses the default.
                    if (hideMobile == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "hideMobile", "hideMobile", reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> articleId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The defaulted property was read: call the primary constructor directly.
        return if (mask0 == -2) {
            BlogArticleWidgetSettings(
                hideMobile = hideMobile!!,
                articleId = articleId
            )
        } else {
            // The constructor is looked up once with the parameter types boolean, String, the Int
            // mask and the DefaultConstructorMarker, then reused from constructorRef on later
            // calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: BlogArticleWidgetSettings::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType!!, String::class.java, Integer.TYPE,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: {"articleId": "a1"} leaves mask0 at -1, so the class's default for
            // hideMobile is used and articleId becomes "a1". The trailing null fills the marker
            // slot.
            localConstructor.newInstance(hideMobile, articleId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BlogArticleWidgetSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        // The "articleId" key name is passed to the helper instead of being written with
        // writer.name, so renaming the key means editing this argument.
        AdapterUtils.writeBooleanAndName(value.hideMobile, booleanAdapter, writer, "articleId")
        nullableStringAdapter.toJson(writer, value.articleId)
        writer.endObject()
    }
}
