/*
 * Converts LatestWikiArticlesWidgetSettings to and from a JSON object with the properties
 * hideMobile, appId, senderId, title and articleCount. Every property except hideMobile is
 * nullable, so decoding fails only when hideMobile is present with a null result. fromJson records
 * in mask0 whether hideMobile was read and then builds the object through the primary constructor
 * or through the cached defaults constructor. toJson writes all five properties in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

public class WidgetSettings_LatestWikiArticlesWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<LatestWikiArticlesWidgetSettings>() {
    @Volatile
    private var constructorRef: Constructor<LatestWikiArticlesWidgetSettings>? = null

    /**
     * The branch numbers in fromJson are indexes into this list, so reordering it changes which
     * property each value goes to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "appId", "senderId",
            "title", "articleCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hideMobile")

    /**
     * One nullable String adapter serves appId, senderId and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    /**
     * javaObjectType requests the boxed Integer adapter, so articleCount can be read or written as
     * JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "articleCount")

    public override fun toString(): String {
        // 69 is the exact length: 21 for "GeneratedJsonAdapter(", 47 for the class label and 1 for
        // ')'.
        return buildString(69) { append("GeneratedJsonAdapter(").append("WidgetSettings.LatestWikiArticlesWidgetSettings").append(')') }
    }

    public override fun fromJson(reader: JsonReader): LatestWikiArticlesWidgetSettings {
        // This false is used only when hideMobile is present in the input; otherwise mask0 keeps
        // bit 0 set and the defaults constructor uses the declared default.
        var hideMobile: Boolean = false
        var appId: String? = null
        var senderId: String? = null
        var title: String? = null
        var articleCount: Int? = null
        // Bit 0 is cleared once hideMobile has been read, so its default is not needed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped along with their values. A repeated known
            // name overwrites the earlier value.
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
                1 -> appId = nullableStringAdapter.fromJson(reader)
                2 -> senderId = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                // An absent or null articleCount both leave null; no missingProperty check exists
                // for any property here.
                4 -> articleCount = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, which happens only after hideMobile has been read, so
        // direct construction needs no defaults.
        if (mask0 == -2) {
            return LatestWikiArticlesWidgetSettings(
                    hideMobile = hideMobile,
                    appId = appId,
                    senderId = senderId,
                    title = title,
                    articleCount = articleCount
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor: Constructor<LatestWikiArticlesWidgetSettings> =
                    this.constructorRef ?: LatestWikiArticlesWidgetSettings::class.java
                            .getDeclaredConstructor(Boolean::class.java, String::class.java, String::class.java,
                                    String::class.java, Int::class.javaObjectType, Int::class.java,
                                    DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The values go in parameter order, then mask0 selects defaults, and null fills the
            // marker parameter that the lookup's type list ends with.
            return localConstructor.newInstance(
                    hideMobile,
                    appId,
                    senderId,
                    title,
                    articleCount,
                    mask0,
                    null
            )
        }
    }

    /**
     * Null settings are refused; the properties are written in the same order as options, and each
     * nullable one goes through its nullable adapter.
     */
    public override fun toJson(writer: JsonWriter, settings: LatestWikiArticlesWidgetSettings?) {
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, settings.hideMobile)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, settings.appId)
        writer.name("senderId")
        nullableStringAdapter.toJson(writer, settings.senderId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, settings.title)
        writer.name("articleCount")
        nullableIntAdapter.toJson(writer, settings.articleCount)
        writer.endObject()
    }
}
