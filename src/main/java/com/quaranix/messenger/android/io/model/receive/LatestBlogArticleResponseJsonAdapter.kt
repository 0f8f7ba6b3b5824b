/*
 * Converts LatestBlogArticleResponse to and from JSON with Moshi, using the fourteen keys in
 * options. The constructor fetches one delegate adapter per value type from the given Moshi
 * instance, and both fromJson and toJson send every field through those delegates. fromJson
 * gathers values into nullable locals and builds the object only after the whole JSON object is
 * consumed, so keys may arrive in any order. title, senderName, articleTarget and appTarget are
 * required and fail reading if null or absent, while the other ten may be null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.TeaserImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LatestBlogArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestBlogArticleResponse>() {
    /**
     * A key's position in this list is the index selectName returns, so this order must match the
     * when branches in fromJson; a new key inserted at position 2 would send publishDate into the
     * published branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "senderName",
            "publishDate", "published", "created", "modified", "teaserImageWideFileId",
            "teaserImageWideSenderId", "teaserImageWide", "appDisplayName", "articleTarget",
            "appTarget", "senderTarget", "teaserText")

    /**
     * Shared by title and senderName, even though it is requested under the name title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * javaObjectType asks for the boxed Long, so this adapter can return null for publishDate,
     * published, created and modified.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "publishDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "teaserImageWideFileId")

    private val nullableTeaserImageAdapter: JsonAdapter<TeaserImage?> =
            moshi.adapter(TeaserImage::class.java, emptySet(), "teaserImageWide")

    /**
     * Both ArticleTarget adapters come from the same lookup, and the required or optional
     * difference lies only in fromJson's null checks. This one serves articleTarget and appTarget,
     * and the nullable one serves senderTarget.
     */
    private val articleTargetAdapter: JsonAdapter<ArticleTarget> =
            moshi.adapter(ArticleTarget::class.java, emptySet(), "articleTarget")

    private val nullableArticleTargetAdapter: JsonAdapter<ArticleTarget?> =
            moshi.adapter(ArticleTarget::class.java, emptySet(), "senderTarget")

    /**
     * The capacity of 47 is the exact label length: 21 for the prefix with its opening
     * parenthesis, 25 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("LatestBlogArticleResponse").append(')') }

    /**
     * Consumes one JSON object from reader; a key seen twice keeps its last value, because each
     * branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): LatestBlogArticleResponse {
        var title: String? = null
        var senderName: String? = null
        var publishDate: Long? = null
        var published: Long? = null
        var created: Long? = null
        var modified: Long? = null
        var teaserImageWideFileId: String? = null
        var teaserImageWideSenderId: String? = null
        var teaserImageWide: TeaserImage? = null
        var appDisplayName: String? = null
        var articleTarget: ArticleTarget? = null
        var appTarget: ArticleTarget? = null
        var senderTarget: ArticleTarget? = null
        var teaserText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field throws at once, naming the key,
                    // rather than waiting for the constructor.
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    senderName = stringAdapter.fromJson(reader)
                    if (senderName == null) {
                        throw unexpectedNull("senderName", "senderName", reader)
                    }
                }
                // Optional fields treat null and absence alike, since both leave the local null.
                2 -> publishDate = nullableLongAdapter.fromJson(reader)
                3 -> published = nullableLongAdapter.fromJson(reader)
                4 -> created = nullableLongAdapter.fromJson(reader)
                5 -> modified = nullableLongAdapter.fromJson(reader)
                6 -> teaserImageWideFileId = nullableStringAdapter.fromJson(reader)
                7 -> teaserImageWideSenderId = nullableStringAdapter.fromJson(reader)
                8 -> teaserImageWide = nullableTeaserImageAdapter.fromJson(reader)
                9 -> appDisplayName = nullableStringAdapter.fromJson(reader)
                10 -> {
                    articleTarget = articleTargetAdapter.fromJson(reader)
                    if (articleTarget == null) {
                        throw unexpectedNull("articleTarget", "articleTarget", reader)
                    }
                }
                11 -> {
                    appTarget = articleTargetAdapter.fromJson(reader)
                    if (appTarget == null) {
                        throw unexpectedNull("appTarget", "appTarget", reader)
                    }
                }
                12 -> senderTarget = nullableArticleTargetAdapter.fromJson(reader)
                13 -> teaserText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader moves past the whole value,
                    // including a nested object or array, before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace first, so a missing required key is reported
        // through missingProperty only after the whole object has been read.
        reader.endObject()
        return LatestBlogArticleResponse(
            title = title ?: throw missingProperty("title", "title", reader),
            senderName = senderName ?: throw missingProperty("senderName", "senderName", reader),
            publishDate = publishDate,
            published = published,
            created = created,
            modified = modified,
            teaserImageWideFileId = teaserImageWideFileId,
            teaserImageWideSenderId = teaserImageWideSenderId,
            teaserImageWide = teaserImageWide,
            appDisplayName = appDisplayName,
            articleTarget = articleTarget ?: throw missingProperty("articleTarget",
                    "articleTarget", reader),
            appTarget = appTarget ?: throw missingProperty("appTarget", "appTarget", reader),
            senderTarget = senderTarget,
            teaserText = teaserText
        )
    }

    /**
     * Writes all fourteen keys in options order; whether a null optional field appears as null or
     * is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LatestBlogArticleResponse?) {
        // A null top-level value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("senderName")
        stringAdapter.toJson(writer, value_.senderName)
        writer.name("publishDate")
        nullableLongAdapter.toJson(writer, value_.publishDate)
        writer.name("published")
        nullableLongAdapter.toJson(writer, value_.published)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value_.created)
        writer.name("modified")
        nullableLongAdapter.toJson(writer, value_.modified)
        writer.name("teaserImageWideFileId")
        nullableStringAdapter.toJson(writer, value_.teaserImageWideFileId)
        writer.name("teaserImageWideSenderId")
        nullableStringAdapter.toJson(writer, value_.teaserImageWideSenderId)
        writer.name("teaserImageWide")
        nullableTeaserImageAdapter.toJson(writer, value_.teaserImageWide)
        writer.name("appDisplayName")
        nullableStringAdapter.toJson(writer, value_.appDisplayName)
        writer.name("articleTarget")
        articleTargetAdapter.toJson(writer, value_.articleTarget)
        writer.name("appTarget")
        articleTargetAdapter.toJson(writer, value_.appTarget)
        writer.name("senderTarget")
        nullableArticleTargetAdapter.toJson(writer, value_.senderTarget)
        writer.name("teaserText")
        nullableStringAdapter.toJson(writer, value_.teaserText)
        writer.endObject()
    }
}
