/*
 * Reads and writes RecommendedBlogArticleContentResponse, a JSON object whose one required key
 * "content" holds an array of LatestBlogArticleResponse objects. The array is handed whole to a
 * List adapter that Moshi builds from the parameterized type, and that adapter uses the element
 * type's adapter for each entry.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class RecommendedBlogArticleContentResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendedBlogArticleContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * Types.newParameterizedType gives Moshi the full List<LatestBlogArticleResponse> type, since
     * the class literal List::class.java alone carries no element type.
     */
    private val listOfLatestBlogArticleResponseAdapter: JsonAdapter<List<LatestBlogArticleResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            LatestBlogArticleResponse::class.java), emptySet(), "content")

    /**
     * 59 = 21 for "GeneratedJsonAdapter(" + 37 for "RecommendedBlogArticleContentResponse" + 1 for
     * ")".
     */
    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append(
            "RecommendedBlogArticleContentResponse").append(')') }

    override fun fromJson(reader: JsonReader): RecommendedBlogArticleContentResponse {
        var content: List<LatestBlogArticleResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null for
                    // "content" throws here, while an absent key is caught after the loop.
                    content = listOfLatestBlogArticleResponseAdapter.fromJson(reader) ?:
                    throw JsonDataExceptions.unexpectedNull("content", "content", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendedBlogArticleContentResponse(
            content = content ?: throw JsonDataExceptions.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendedBlogArticleContentResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfLatestBlogArticleResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
