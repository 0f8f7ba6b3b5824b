/*
 * Converts LatestBlogArticleWidgetSettings to and from a JSON object with ten named properties,
 * using one Moshi adapter per property type. fromJson reads each property into a local, records in
 * mask0 whether hideMobile was read, and then builds the object either through the primary
 * constructor or through the reflective defaults constructor cached in constructorRef. toJson
 * writes every property back in a fixed order. articleCount, showTeaserImage, sourceSelection and
 * showTeaserText are required, so an absent key or a null value for any of them makes decoding
 * fail.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.AppIdResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types as CommunityMapper
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class WidgetSettings_LatestBlogArticleWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<LatestBlogArticleWidgetSettings>() {
    @Volatile
    private var constructorRef: Constructor<LatestBlogArticleWidgetSettings>? = null

    /**
     * selectName returns a name's index in this list, so this order must match the branch numbers
     * in fromJson: "hideMobile" is 0 and "hashtagLabels" is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "apps",
            "articleCount", "showTeaserImage", "sourceSelection", "onlySubscribed", "onlyAutoSubscribed",
            "showTeaserText", "title", "hashtagLabels")

    /**
     * Boolean::class.java asks for the primitive boolean adapter, which is shared by hideMobile,
     * showTeaserImage and showTeaserText, the three non-null Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hideMobile")

    /**
     * CommunityMapper builds the parameterized type List<AppIdResponse>, so Moshi returns a list
     * adapter that decodes each element as an AppIdResponse.
     */
    private val nullableListOfAppIdResponseAdapter: JsonAdapter<List<AppIdResponse>?> =
            moshi.adapter(CommunityMapper.newParameterizedType(List::class.java, AppIdResponse::class.java), emptySet(),
            "apps")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "articleCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sourceSelection")

    /**
     * javaObjectType asks for the boxed Boolean, so this adapter can carry JSON null for
     * onlySubscribed and onlyAutoSubscribed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "onlySubscribed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(CommunityMapper.newParameterizedType(List::class.java, String::class.java), emptySet(), "hashtagLabels")

    public override fun fromJson(reader: JsonReader): LatestBlogArticleWidgetSettings {
        // Placeholder only: if hideMobile never appears, this false is passed with bit 0 of mask0
        // still set, and the defaults constructor uses the declared default instead.
        var hideMobile: Boolean = false
        var apps: List<AppIdResponse>? = null
        // Required properties stay null until they are read, which is how the construction step
        // tells an absent key from a present one. If a key appears twice, the later value wins.
        var articleCount: Int? = null
        var showTeaserImage: Boolean? = null
        var sourceSelection: String? = null
        var onlySubscribed: Boolean? = null
        var onlyAutoSubscribed: Boolean? = null
        var showTeaserText: Boolean? = null
        var title: String? = null
        var hashtagLabels: List<String>? = null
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
                    // A present key whose adapter yields null fails here through unexpectedNull,
                    // while an absent key fails later through missingProperty, so the two errors
                    // stay distinct.
                    hideMobile = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hideMobile",
                            "hideMobile", reader)
                    mask0 = mask0 and 1.inv()
                }
                // Nullable properties need no check: a JSON null and an absent key both leave
                // null.
                1 -> apps = nullableListOfAppIdResponseAdapter.fromJson(reader)
                2 -> articleCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("articleCount",
                        "articleCount", reader)
                3 -> showTeaserImage = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "showTeaserImage", "showTeaserImage", reader)
                4 -> sourceSelection = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sourceSelection", "sourceSelection", reader)
                5 -> onlySubscribed = nullableBooleanAdapter.fromJson(reader)
                6 -> onlyAutoSubscribed = nullableBooleanAdapter.fromJson(reader)
                7 -> showTeaserText = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "showTeaserText", "showTeaserText", reader)
                8 -> title = nullableStringAdapter.fromJson(reader)
                9 -> hashtagLabels = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared, so mask0 is either -1 (hideMobile absent) or -2 (hideMobile
        // read). With -2 no default is needed, and the primary constructor is called without
        // reflection.
        if (mask0 == -2) {
            return LatestBlogArticleWidgetSettings(
                    hideMobile = hideMobile,
                    apps = apps,
                    articleCount = articleCount ?: throw missingProperty("articleCount", "articleCount",
                            reader),
                    showTeaserImage = showTeaserImage ?: throw missingProperty("showTeaserImage",
                            "showTeaserImage", reader),
                    sourceSelection = sourceSelection ?: throw missingProperty("sourceSelection",
                            "sourceSelection", reader),
                    onlySubscribed = onlySubscribed,
                    onlyAutoSubscribed = onlyAutoSubscribed,
                    showTeaserText = showTeaserText ?: throw missingProperty("showTeaserText",
                            "showTeaserText", reader),
                    title = title,
                    hashtagLabels = hashtagLabels
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor: Constructor<LatestBlogArticleWidgetSettings> =
                    this.constructorRef ?: LatestBlogArticleWidgetSettings::class.java
                            .getDeclaredConstructor(Boolean::class.java, List::class.java, Int::class.java,
                                    Boolean::class.java, String::class.java, Boolean::class.javaObjectType,
                                    Boolean::class.javaObjectType, Boolean::class.java, String::class.java,
                                    List::class.java, Int::class.java, DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The arguments follow the constructor's parameter order, then mask0, whose set bit 0
            // selects the default for hideMobile, then null for the marker. The type list passed
            // to getDeclaredConstructor must match these parameters, or the lookup throws.
            return localConstructor.newInstance(
                    hideMobile,
                    apps,
                    articleCount ?: throw missingProperty("articleCount", "articleCount", reader),
                    showTeaserImage ?: throw missingProperty("showTeaserImage", "showTeaserImage", reader),
                    sourceSelection ?: throw missingProperty("sourceSelection", "sourceSelection", reader),
                    onlySubscribed,
                    onlyAutoSubscribed,
                    showTeaserText ?: throw missingProperty("showTeaserText", "showTeaserText", reader),
                    title,
                    hashtagLabels,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes the names in the same order as options, each through the adapter that reads it, so a
     * null nullable property reaches the writer as a JSON null. A null settings object is
     * rejected, and callers that need to write one wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, settings: LatestBlogArticleWidgetSettings?) {
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, settings.hideMobile)
        writer.name("apps")
        nullableListOfAppIdResponseAdapter.toJson(writer, settings.apps)
        writer.name("articleCount")
        intAdapter.toJson(writer, settings.articleCount)
        writer.name("showTeaserImage")
        booleanAdapter.toJson(writer, settings.showTeaserImage)
        writer.name("sourceSelection")
        stringAdapter.toJson(writer, settings.sourceSelection)
        writer.name("onlySubscribed")
        nullableBooleanAdapter.toJson(writer, settings.onlySubscribed)
        writer.name("onlyAutoSubscribed")
        nullableBooleanAdapter.toJson(writer, settings.onlyAutoSubscribed)
        writer.name("showTeaserText")
        booleanAdapter.toJson(writer, settings.showTeaserText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, settings.title)
        writer.name("hashtagLabels")
        nullableListOfStringAdapter.toJson(writer, settings.hashtagLabels)
        writer.endObject()
    }

    public override fun toString(): String {
        // 68 is the exact length: 21 characters for "GeneratedJsonAdapter(", 46 for the class
        // label and 1 for ')'.
        return buildString(68) { append("GeneratedJsonAdapter(").append("WidgetSettings.LatestBlogArticleWidgetSettings").append(')') }
    }
}
