/*
 * Converts LatestBlogArticlesWidgetSettingsResponse to and from JSON whose keys all start with an
 * underscore. All ten fields are optional. fromJson leaves any absent or null key as null, never
 * throws for a missing key, and passes the ten locals to the constructor's underscore-named
 * parameters. toJson reads the same underscore-named properties and writes all ten keys back in
 * options order, so an empty object {} parses into an instance whose arguments are all null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LatestBlogArticlesWidgetSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestBlogArticlesWidgetSettingsResponse>() {
    /**
     * The underscore is part of each key and selectName matches it literally, so a key sent as
     * hideMobile without it is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_app",
            "_articleCount", "_showTeaserImage", "_sourceSelection", "_onlySubscribed",
            "_onlyAutoSubscribed", "_showTeaserText", "_title", "_hashtagLabels")

    /**
     * The boxed Boolean lets null through; this adapter is shared by _hideMobile,
     * _showTeaserImage, _onlySubscribed, _onlyAutoSubscribed and _showTeaserText.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

    /**
     * newParameterizedType builds the List<AppIdResponse> type, so Moshi returns a list adapter
     * that reads each element with the AppIdResponse adapter.
     */
    private val nullableListOfAppIdResponseAdapter: JsonAdapter<List<AppIdResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AppIdResponse::class.java),
                    emptySet(), "_app")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "_articleCount")

    /**
     * Shared by _sourceSelection and _title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_sourceSelection")

    /**
     * Uses the same parameterized lookup as _app, here with String elements for _hashtagLabels.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "_hashtagLabels")

    /**
     * 62 = 21 for the prefix with its opening parenthesis + 40 for the class name + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("LatestBlogArticlesWidgetSettingsResponse")
                    .append(')') }

    override fun fromJson(reader: JsonReader): LatestBlogArticlesWidgetSettingsResponse {
        var hideMobile: Boolean? = null
        var app: List<AppIdResponse>? = null
        var articleCount: Int? = null
        var showTeaserImage: Boolean? = null
        var sourceSelection: String? = null
        var onlySubscribed: Boolean? = null
        var onlyAutoSubscribed: Boolean? = null
        var showTeaserText: Boolean? = null
        var title: String? = null
        var hashtagLabels: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options. With no null checks, a duplicate key simply
            // keeps its last value, even if that value is null.
            when (reader.selectName(options)) {
                0 -> hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> app = nullableListOfAppIdResponseAdapter.fromJson(reader)
                2 -> articleCount = nullableIntAdapter.fromJson(reader)
                3 -> showTeaserImage = nullableBooleanAdapter.fromJson(reader)
                4 -> sourceSelection = nullableStringAdapter.fromJson(reader)
                5 -> onlySubscribed = nullableBooleanAdapter.fromJson(reader)
                6 -> onlyAutoSubscribed = nullableBooleanAdapter.fromJson(reader)
                7 -> showTeaserText = nullableBooleanAdapter.fromJson(reader)
                8 -> title = nullableStringAdapter.fromJson(reader)
                9 -> hashtagLabels = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals drop the underscore but the constructor parameters keep it, so renaming
        // either side must keep this mapping aligned.
        return LatestBlogArticlesWidgetSettingsResponse(
            _hideMobile = hideMobile,
            _app = app,
            _articleCount = articleCount,
            _showTeaserImage = showTeaserImage,
            _sourceSelection = sourceSelection,
            _onlySubscribed = onlySubscribed,
            _onlyAutoSubscribed = onlyAutoSubscribed,
            _showTeaserText = showTeaserText,
            _title = title,
            _hashtagLabels = hashtagLabels
        )
    }

    /**
     * Throws on a null instance, then writes the ten keys in options order; null fields follow the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LatestBlogArticlesWidgetSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value_._hideMobile)
        writer.name("_app")
        nullableListOfAppIdResponseAdapter.toJson(writer, value_._app)
        writer.name("_articleCount")
        nullableIntAdapter.toJson(writer, value_._articleCount)
        writer.name("_showTeaserImage")
        nullableBooleanAdapter.toJson(writer, value_._showTeaserImage)
        writer.name("_sourceSelection")
        nullableStringAdapter.toJson(writer, value_._sourceSelection)
        writer.name("_onlySubscribed")
        nullableBooleanAdapter.toJson(writer, value_._onlySubscribed)
        writer.name("_onlyAutoSubscribed")
        nullableBooleanAdapter.toJson(writer, value_._onlyAutoSubscribed)
        writer.name("_showTeaserText")
        nullableBooleanAdapter.toJson(writer, value_._showTeaserText)
        writer.name("_title")
        nullableStringAdapter.toJson(writer, value_._title)
        writer.name("_hashtagLabels")
        nullableListOfStringAdapter.toJson(writer, value_._hashtagLabels)
        writer.endObject()
    }
}
