/*
 * Reads and writes LatestWikiArticlesWidgetSettingsResponse, whose five underscore-prefixed fields
 * are all optional. fromJson matches each name against options and stores whatever the nullable
 * adapter returns, so a missing field and an explicit null both end up as null and nothing is
 * rejected; unknown names are skipped. toJson emits all five names in the same order.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LatestWikiArticlesWidgetSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatestWikiArticlesWidgetSettingsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "_hideMobile",
        "_appId",
        "_senderId",
        "_title",
        "_articleCount",
    )

    /**
     * Boolean and Int are looked up as boxed Java types so that null can be represented; the one
     * nullable String adapter is reused for _appId, _senderId and _title.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        AdapterUtils.adapter(moshi, Boolean::class.javaObjectType, "_hideMobile", "adapter(...)")
    private val nullableStringAdapter: JsonAdapter<String?> =
        AdapterUtils.adapter(moshi, String::class.java, "_appId", "adapter(...)")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        AdapterUtils.adapter(moshi, Int::class.javaObjectType, "_articleCount", "adapter(...)")

    override fun fromJson(reader: JsonReader): LatestWikiArticlesWidgetSettingsResponse {
        reader.beginObject()

        var _hideMobile: Boolean? = null
        var _appId: String? = null
        var _senderId: String? = null
        var _title: String? = null
        var _articleCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No null check follows these reads, unlike
                // LatestWikiArticlesWidgetResponseJsonAdapter; a repeated name keeps its last
                // value.
                0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)

                1 -> _appId = nullableStringAdapter.fromJson(reader)

                2 -> _senderId = nullableStringAdapter.fromJson(reader)

                3 -> _title = nullableStringAdapter.fromJson(reader)

                4 -> _articleCount = nullableIntAdapter.fromJson(reader)

            }
        }
        reader.endObject()

        // For {"_title":"News"} the result has _title "News" and the other four fields null.
        return LatestWikiArticlesWidgetSettingsResponse(
            _hideMobile = _hideMobile,
            _appId = _appId,
            _senderId = _senderId,
            _title = _title,
            _articleCount = _articleCount,
        )
    }

    /**
     * Each field is passed on even when null, leaving how a null is written to the nullable
     * adapters and the writer's settings.
     */
    override fun toJson(
        writer: JsonWriter,
        value: LatestWikiArticlesWidgetSettingsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value._hideMobile)
        writer.name("_appId")
        nullableStringAdapter.toJson(writer, value._appId)
        writer.name("_senderId")
        nullableStringAdapter.toJson(writer, value._senderId)
        writer.name("_title")
        nullableStringAdapter.toJson(writer, value._title)
        writer.name("_articleCount")
        nullableIntAdapter.toJson(writer, value._articleCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LatestWikiArticlesWidgetSettingsResponse)"
}
