/*
 * Reads and writes UnseenOrUnClickedResponse, a set of seven optional counters whose JSON names
 * are not Kotlin identifiers, such as "new-comment" and "_total". Nothing is required: an empty
 * object {} yields an instance with every counter null, and unknown keys are skipped. Three
 * counters are read as Long and four as Int, and each group shares one delegate adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnseenOrUnClickedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnseenOrUnClickedResponse>() {

    /**
     * Index order must match the when branches in fromJson: indexes 0 to 2 are the Long counters
     * and 3 to 6 the Int ones.
     */
    private val options: JsonReader.Options = 
        JsonReader.Options.of("ACTIVITY", "DISCUSSION", "_total", "new-comment", "user-mention", "user-follow", "blog-article")

    private val nullableLongAdapter: JsonAdapter<Long?> = 
        moshi.adapter(Long::class.javaObjectType, emptySet(), "ACTIVITY")

    private val nullableIntAdapter: JsonAdapter<Int?> = 
        moshi.adapter(Int::class.javaObjectType, emptySet(), "newComment")

    /**
     * Values are kept in locals until the object closes, so a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UnseenOrUnClickedResponse {
        var activity: Long? = null
        var discussion: Long? = null
        var total: Long? = null
        var newComment: Int? = null
        var userMention: Int? = null
        var userFollow: Int? = null
        var blogArticle: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> activity = nullableLongAdapter.fromJson(reader)
                1 -> discussion = nullableLongAdapter.fromJson(reader)
                2 -> total = nullableLongAdapter.fromJson(reader)
                3 -> newComment = nullableIntAdapter.fromJson(reader)
                4 -> userMention = nullableIntAdapter.fromJson(reader)
                5 -> userFollow = nullableIntAdapter.fromJson(reader)
                6 -> blogArticle = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional, so their order must match the constructor's parameter order;
        // swapping two counters of the same type would still compile.
        return UnseenOrUnClickedResponse(
            activity, discussion, total, newComment, userMention, userFollow, blogArticle
        )
    }

    /**
     * Writes the original JSON names, e.g. newComment back under "new-comment", so the output uses
     * the same keys that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, response: UnseenOrUnClickedResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ACTIVITY")
        nullableLongAdapter.toJson(writer, response.ACTIVITY)
        writer.name("DISCUSSION")
        nullableLongAdapter.toJson(writer, response.DISCUSSION)
        writer.name("_total")
        nullableLongAdapter.toJson(writer, response._total)
        writer.name("new-comment")
        nullableIntAdapter.toJson(writer, response.newComment)
        writer.name("user-mention")
        nullableIntAdapter.toJson(writer, response.userMention)
        writer.name("user-follow")
        nullableIntAdapter.toJson(writer, response.userFollow)
        writer.name("blog-article")
        nullableIntAdapter.toJson(writer, response.blogArticle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnseenOrUnClickedResponse)"
}
