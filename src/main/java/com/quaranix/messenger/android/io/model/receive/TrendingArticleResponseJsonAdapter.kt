/*
 * Converts TrendingArticleResponse to and from a JSON object by hand. Reading and writing go
 * through one delegate adapter per property type, each built once from the Moshi instance when the
 * adapter is constructed. fromJson gathers keys into local variables in any order and builds the
 * object only after the closing brace, so the required id is checked last. toJson writes all
 * twelve keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.TeaserImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrendingArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrendingArticleResponse>() {

    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so inserting or
     * reordering a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = 
        JsonReader.Options.of("appTarget", "articleTarget", "comments", "id", "likes", "published", "senderImageUrls", "senderName", "senderTarget", "teaserImageWide", "teaserText", "title")

    /**
     * One adapter serves both appTarget and articleTarget because they share a type; the last
     * argument only names the property in error messages.
     */
    private val nullableArticleTargetAdapter: JsonAdapter<ArticleTarget?> = 
        moshi.adapter(ArticleTarget::class.java, emptySet(), "appTarget")

    private val nullableIntAdapter: JsonAdapter<Int?> = 
        moshi.adapter(Int::class.javaObjectType, emptySet(), "comments")

    /**
     * Non-null delegate used only for id; the other string properties go through
     * nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = 
        moshi.adapter(Long::class.javaObjectType, emptySet(), "published")

    private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> = 
        moshi.adapter(ImageUrls::class.java, emptySet(), "senderImageUrls")

    /**
     * Shared by senderName, teaserText and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = 
        moshi.adapter(String::class.java, emptySet(), "senderName")

    private val nullableSenderTargetAdapter: JsonAdapter<SenderTarget?> = 
        moshi.adapter(SenderTarget::class.java, emptySet(), "senderTarget")

    private val nullableTeaserImageAdapter: JsonAdapter<TeaserImage?> = 
        moshi.adapter(TeaserImage::class.java, emptySet(), "teaserImageWide")

    /**
     * A key that appears twice overwrites its earlier value, and a key never seen leaves its
     * variable null.
     */
    override fun fromJson(reader: JsonReader): TrendingArticleResponse {
        var appTarget: ArticleTarget? = null
        var articleTarget: ArticleTarget? = null
        var comments: Int? = null
        var id: String? = null
        var likes: Int? = null
        var published: Long? = null
        var senderImageUrls: ImageUrls? = null
        var senderName: String? = null
        var senderTarget: SenderTarget? = null
        var teaserImageWide: TeaserImage? = null
        var teaserText: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appTarget = nullableArticleTargetAdapter.fromJson(reader)
                1 -> articleTarget = nullableArticleTargetAdapter.fromJson(reader)
                2 -> comments = nullableIntAdapter.fromJson(reader)
                // A literal null for id fails at once, whereas null for any other key is simply
                // stored.
                3 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> likes = nullableIntAdapter.fromJson(reader)
                5 -> published = nullableLongAdapter.fromJson(reader)
                6 -> senderImageUrls = nullableImageUrlsAdapter.fromJson(reader)
                7 -> senderName = nullableStringAdapter.fromJson(reader)
                8 -> senderTarget = nullableSenderTargetAdapter.fromJson(reader)
                9 -> teaserImageWide = nullableTeaserImageAdapter.fromJson(reader)
                10 -> teaserText = nullableStringAdapter.fromJson(reader)
                11 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing id can only be known once the object is closed; e.g. {"title":"x"} passes the
        // loop but throws here.
        return TrendingArticleResponse(
            appTarget, articleTarget, comments, id ?: throw Util.missingProperty("id", "id", reader),
            likes, published, senderImageUrls, senderName, senderTarget, teaserImageWide, teaserText, title
        )
    }

    /**
     * Null properties still get their key written and go through their nullable adapter, so
     * whether they appear in the output depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, response: TrendingArticleResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appTarget")
        nullableArticleTargetAdapter.toJson(writer, response.appTarget)
        writer.name("articleTarget")
        nullableArticleTargetAdapter.toJson(writer, response.articleTarget)
        writer.name("comments")
        nullableIntAdapter.toJson(writer, response.comments)
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("likes")
        nullableIntAdapter.toJson(writer, response.likes)
        writer.name("published")
        nullableLongAdapter.toJson(writer, response.published)
        writer.name("senderImageUrls")
        nullableImageUrlsAdapter.toJson(writer, response.senderImageUrls)
        writer.name("senderName")
        nullableStringAdapter.toJson(writer, response.senderName)
        writer.name("senderTarget")
        nullableSenderTargetAdapter.toJson(writer, response.senderTarget)
        writer.name("teaserImageWide")
        nullableTeaserImageAdapter.toJson(writer, response.teaserImageWide)
        writer.name("teaserText")
        nullableStringAdapter.toJson(writer, response.teaserText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, response.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrendingArticleResponse)"
}
