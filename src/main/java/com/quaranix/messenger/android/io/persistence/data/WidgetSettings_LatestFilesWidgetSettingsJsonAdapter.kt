/*
 * Converts LatestFilesWidgetSettings to and from a JSON object with the properties hideMobile,
 * app, filesCount and title. fromJson reads the known names, skips others, and tracks in mask0
 * whether hideMobile was read. That choice decides between the primary constructor and the
 * reflectively found defaults constructor. filesCount is the only required property, and toJson
 * writes all four properties in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class WidgetSettings_LatestFilesWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<LatestFilesWidgetSettings>() {
    @Volatile
    private var constructorRef: Constructor<LatestFilesWidgetSettings>? = null

    /**
     * Index 0 to 3 of these names are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "app", "filesCount",
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hideMobile")

    /**
     * Moshi decodes the nested app object with its own adapter for WidgetAppResponse; a JSON null
     * gives a null app.
     */
    private val nullableWidgetAppResponseAdapter: JsonAdapter<WidgetAppResponse?> =
            moshi.adapter(WidgetAppResponse::class.java, emptySet(), "app")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "filesCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    public override fun fromJson(reader: JsonReader): LatestFilesWidgetSettings {
        // Placeholder for an absent hideMobile: bit 0 of mask0 then stays set, and the defaults
        // constructor replaces this false with the declared default.
        var hideMobile: Boolean = false
        var app: WidgetAppResponse? = null
        var filesCount: Int? = null
        var title: String? = null
        // Bit 0 is cleared once hideMobile has been read, so its default is not needed.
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
                    hideMobile = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hideMobile",
                            "hideMobile", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> app = nullableWidgetAppResponseAdapter.fromJson(reader)
                // A null filesCount value throws here, and an absent one throws missingProperty at
                // construction, so filesCount is always present in a decoded object.
                2 -> filesCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("filesCount",
                        "filesCount", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // mask0 starts at -1 and only bit 0 is cleared, so -2 means hideMobile was read and no
        // default is needed.
        if (mask0 == -2) {
            return LatestFilesWidgetSettings(
                    hideMobile = hideMobile,
                    app = app,
                    filesCount = filesCount ?: throw missingProperty("filesCount", "filesCount",
                            reader),
                    title = title
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor: Constructor<LatestFilesWidgetSettings> =
                    this.constructorRef ?: LatestFilesWidgetSettings::class.java
                            .getDeclaredConstructor(Boolean::class.java, WidgetAppResponse::class.java,
                                    Int::class.java, String::class.java, Int::class.java,
                                    DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // mask0 follows the four properties, and null fills the marker parameter, matching the
            // type list passed to getDeclaredConstructor.
            return localConstructor.newInstance(
                    hideMobile,
                    app,
                    filesCount ?: throw missingProperty("filesCount", "filesCount", reader),
                    title,
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null settings object instead of writing JSON null; the nullSafe() wrapper handles
     * that case.
     */
    public override fun toJson(writer: JsonWriter, settings: LatestFilesWidgetSettings?) {
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, settings.hideMobile)
        writer.name("app")
        nullableWidgetAppResponseAdapter.toJson(writer, settings.app)
        writer.name("filesCount")
        intAdapter.toJson(writer, settings.filesCount)
        writer.name("title")
        nullableStringAdapter.toJson(writer, settings.title)
        writer.endObject()
    }

    public override fun toString(): String {
        // 62 is the exact length: 21 + 40 for "WidgetSettings.LatestFilesWidgetSettings" + 1 for
        // ')'.
        return buildString(62) { append("GeneratedJsonAdapter(").append("WidgetSettings.LatestFilesWidgetSettings").append(')') }
    }
}
