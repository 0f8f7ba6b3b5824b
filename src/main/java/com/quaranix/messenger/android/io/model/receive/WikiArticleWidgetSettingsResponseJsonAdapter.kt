/*
 * Decodes and encodes WikiArticleWidgetSettingsResponse, whose two settings are both optional. A
 * missing key or a JSON null leaves the field null, and no presence checks are made. Unknown keys
 * are skipped, and toJson writes both fields under their underscore-prefixed JSON names.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WikiArticleWidgetSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WikiArticleWidgetSettingsResponse>() {
    /**
     * The JSON names keep their leading underscores and match the property names exactly; index 0
     * is _hideMobile and index 1 is _articleId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_articleId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_articleId")

    override fun fromJson(reader: JsonReader): WikiArticleWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var _articleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> _articleId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WikiArticleWidgetSettingsResponse(
            _hideMobile,
            _articleId
        )
    }

    override fun toJson(writer: JsonWriter, value: WikiArticleWidgetSettingsResponse?) {
        // Rejects a null value; use nullSafe() for nullable writes.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value._hideMobile)
        writer.name("_articleId")
        nullableStringAdapter.toJson(writer, value._articleId)
        writer.endObject()
    }

    /**
     * 55 is the 21 prefix characters, 33 for the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("WikiArticleWidgetSettingsResponse")
        append(')')
    }
}
