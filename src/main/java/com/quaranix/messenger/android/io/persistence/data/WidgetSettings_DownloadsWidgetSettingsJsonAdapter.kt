/*
 * Converts DownloadsWidgetSettings to and from a JSON object with the keys hideMobile, files and
 * title, using one Moshi adapter per field type. fromJson accepts the keys in any order and skips
 * unknown ones. A bit mask records whether hideMobile was present, and that mask chooses between
 * the plain constructor and a reflective one that applies defaults. toJson writes all three keys
 * in a fixed order. The only state shared between calls is the cached reflective constructor.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.`receive`.WidgetAppResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class WidgetSettings_DownloadsWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadsWidgetSettings>() {
    /**
     * selectName returns the index of the matched string in this list, so the when branches 0, 1
     * and 2 depend on this order, and reordering the names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "files", "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    private val nullableListOfWidgetAppResponseAdapter: JsonAdapter<List<WidgetAppResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        WidgetAppResponse::class.java), emptySet(), "files")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<DownloadsWidgetSettings>? = null

    public override fun fromJson(reader: JsonReader): DownloadsWidgetSettings {
        var hideMobile: Boolean = false
        var files: List<WidgetAppResponse>? = null
        var title: String? = null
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
                    // Clears bit 0, which is hideMobile's constructor position, so reading it
                    // turns -1 into -2. Reading files or title clears no bit, so each stays null
                    // when absent, and a JSON null is accepted for either.
                    mask0 = mask0 and 1.inv()
                }
                1 -> files = nullableListOfWidgetAppResponseAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -2 means hideMobile was read. Otherwise mask0 is still -1, and the synthetic constructor
        // uses the declared default for each defaulted parameter whose bit is set, ignoring the
        // false passed for hideMobile.
        if (mask0 == -2) {
            return DownloadsWidgetSettings(
                hideMobile = hideMobile ,
                files = files,
                title = title
            )
        } else {
            // Defaults are needed, so use the synthetic constructor that takes the mask.
            val localConstructor: Constructor<DownloadsWidgetSettings> =
                this.constructorRef ?: DownloadsWidgetSettings::class.java
                    .getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The types given to getDeclaredConstructor must match the class's synthetic
            // constructor exactly, or the lookup throws NoSuchMethodException. The trailing null
            // fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(hideMobile, files, title, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: DownloadsWidgetSettings?): Unit {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("files")
        // A null files or title is handed to the nullable adapter, which writes it as a JSON null
        // value.
        nullableListOfWidgetAppResponseAdapter.toJson(writer, value.files)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 60 is the exact length of the text built here: 21 for the prefix, 38 for the class name and
     * 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("WidgetSettings.DownloadsWidgetSettings").append(
            ')')
        }
}
