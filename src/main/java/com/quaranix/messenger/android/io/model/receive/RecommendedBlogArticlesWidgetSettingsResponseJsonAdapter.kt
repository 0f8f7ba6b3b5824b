/*
 * Reads and writes the RecommendedBlogArticlesWidgetSettingsResponse JSON object, whose six
 * underscore-prefixed keys are all optional. fromJson maps each known key to a nullable local
 * through boxed delegate adapters and skips anything else. It then builds the settings from
 * whatever was found, so an empty object {} gives settings with every field null. toJson emits all
 * six keys in options order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendedBlogArticlesWidgetSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendedBlogArticlesWidgetSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_hideMobile",
        "_articleCount",
        "_showTeaserText",
        "_showTeaserImage",
        "_layout",
        "_title",
    )

    /**
     * javaObjectType requests the boxed Boolean adapter, which lets a JSON null through; it is
     * shared by _hideMobile, _showTeaserText and _showTeaserImage.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "_hideMobile",
    )

    /**
     * Boxed Int adapter for _articleCount, so a null count reads as null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "_articleCount",
    )

    /**
     * Shared by _layout and _title.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "_layout",
    )

    override fun toString(): String {

        var result = ""

        result += "GeneratedJsonAdapter("

        result += "RecommendedBlogArticlesWidgetSettingsResponse"

        result += ")"

        return result
    }

    override fun fromJson(reader: JsonReader): RecommendedBlogArticlesWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var _articleCount: Int? = null
        var _showTeaserText: Boolean? = null
        var _showTeaserImage: Boolean? = null
        var _layout: String? = null
        var _title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No branch throws on null: a JSON null and an absent key both leave the local
                // null, and a repeated key keeps its last value.
                0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)

                1 -> _articleCount = nullableIntAdapter.fromJson(reader)

                2 -> _showTeaserText = nullableBooleanAdapter.fromJson(reader)

                3 -> _showTeaserImage = nullableBooleanAdapter.fromJson(reader)

                4 -> _layout = nullableStringAdapter.fromJson(reader)

                5 -> _title = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-property checks come before this, so partial settings objects are accepted
        // as they are.
        return RecommendedBlogArticlesWidgetSettingsResponse(
            _hideMobile = _hideMobile,
            _articleCount = _articleCount,
            _showTeaserText = _showTeaserText,
            _showTeaserImage = _showTeaserImage,
            _layout = _layout,
            _title = _title,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendedBlogArticlesWidgetSettingsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even for null fields; the writer's serializeNulls setting decides
        // whether a null entry actually appears in the output.
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value._hideMobile)
        writer.name("_articleCount")
        nullableIntAdapter.toJson(writer, value._articleCount)
        writer.name("_showTeaserText")
        nullableBooleanAdapter.toJson(writer, value._showTeaserText)
        writer.name("_showTeaserImage")
        nullableBooleanAdapter.toJson(writer, value._showTeaserImage)
        writer.name("_layout")
        nullableStringAdapter.toJson(writer, value._layout)
        writer.name("_title")
        nullableStringAdapter.toJson(writer, value._title)
        writer.endObject()
    }
}
