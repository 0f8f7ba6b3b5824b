/*
 * Decodes and encodes WikiArticleWidgetDataResponse with Moshi, reading each known key through a
 * shared delegate adapter and skipping unknown ones. fromJson records in a bit mask which
 * defaulted parameters appeared. When any of them is absent, it calls the class's synthetic
 * defaults constructor, which is found by reflection once and cached in constructorRef. toJson
 * writes all eight fields in declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class WikiArticleWidgetDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WikiArticleWidgetDataResponse>() {
    /**
     * selectName returns the index in this list, so the when branches in fromJson must keep the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "senderName", "created", "modified", "updated", "articleTarget",
        "senderTarget"
    )

    /**
     * One String? delegate serves id, title and senderName; the last argument only labels the
     * property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

    private val nullableArticleTargetAdapter: JsonAdapter<ArticleTarget?> =
        moshi.adapter(ArticleTarget::class.java, emptySet(), "articleTarget")

    /**
     * Cached defaults constructor; two threads decoding at once may both look it up, and whichever
     * writes last stays cached.
     */
    @Volatile
    private var constructorRef: Constructor<WikiArticleWidgetDataResponse>? = null

    override fun fromJson(reader: JsonReader): WikiArticleWidgetDataResponse {
        // Starts with every bit set; bits 0 to 5 stand for id through updated and are cleared as
        // those keys are read, while a bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask = -1
        var id: String? = null
        var title: String? = null
        var senderName: String? = null
        var created: Long? = null
        var modified: Long? = null
        var updated: Long? = null
        var articleTarget: ArticleTarget? = null
        var senderTarget: ArticleTarget? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit clears even when the JSON value is null, so an explicit null
                    // overrides the empty-string default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    senderName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    created = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    modified = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    updated = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                // articleTarget and senderTarget have no defaults, so they take no mask bit and
                // stay null when absent.
                6 -> articleTarget = nullableArticleTargetAdapter.fromJson(reader)
                7 -> senderTarget = nullableArticleTargetAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning all six defaulted keys were
        // present and the plain constructor can take the values as read.
        if (mask == 0xFFFFFFC0.toInt()) {
            return WikiArticleWidgetDataResponse(
                id,
                title,
                senderName,
                created,
                modified,
                updated,
                articleTarget,
                senderTarget
            )
        } else {
            // Example: JSON without "id" but with the other five defaulted keys leaves mask
            // 0xFFFFFFC1, so bit 0 makes the constructor below substitute "" for id.
            val localConstructor =
                constructorRef ?: WikiArticleWidgetDataResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    ArticleTarget::class.java,
                    ArticleTarget::class.java,
                    Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    constructorRef = this
                }
            // The trailing null fills the marker parameter that the defaults constructor's
            // signature requires.
            return localConstructor.newInstance(
                id,
                title,
                senderName,
                created,
                modified,
                updated,
                articleTarget,
                senderTarget,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WikiArticleWidgetDataResponse?) {
        if (value == null) {
            // Null is rejected here; callers needing to write a null value must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("senderName")
        nullableStringAdapter.toJson(writer, value.senderName)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value.created)
        writer.name("modified")
        nullableLongAdapter.toJson(writer, value.modified)
        writer.name("updated")
        nullableLongAdapter.toJson(writer, value.updated)
        writer.name("articleTarget")
        nullableArticleTargetAdapter.toJson(writer, value.articleTarget)
        writer.name("senderTarget")
        nullableArticleTargetAdapter.toJson(writer, value.senderTarget)
        writer.endObject()
    }

    /**
     * The capacity 51 is the 21 characters of "GeneratedJsonAdapter(" plus 29 for the class name
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("WikiArticleWidgetDataResponse")
        append(')')
    }
}
