/*
 * Reads and writes ArticleTimelineData as a JSON object with twelve named keys. Each value goes to
 * an adapter that the Moshi instance supplies at construction. fromJson accepts the keys in any
 * order and stores each recognized value in a local. It then builds the result through the primary
 * constructor, or through the Kotlin default-arguments constructor when subscriptionInfo was
 * absent; that constructor is found by reflection and cached in constructorRef. Four values (id,
 * typeName, created, sender) are required: an explicit JSON null fails while reading, and a
 * missing key fails after the object closes.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonDataExceptions

@OptIn(ExperimentalStdlibApi::class)
class ArticleTimelineDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleTimelineData>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so inserting
     * or reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "typeName", "title", "created",
        "articleTarget", "app", "teaserText", "teaserImage", "teaserImageWide", "publishDate", "sender",
        "subscriptionInfo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")
    /**
     * Uses the primitive long type for created, while publishDate below uses the boxed type so it
     * can hold null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "created")
    private val nullableArticleTargetAdapter: JsonAdapter<ArticleTarget?> =
        moshi.adapter(ArticleTarget::class.java, emptySet(), "articleTarget")
    private val nullableAppTimelineDataAdapter: JsonAdapter<AppTimelineData?> =
        moshi.adapter(AppTimelineData::class.java, emptySet(), "app")
    /**
     * This one adapter serves both teaserImage and teaserImageWide.
     */
    private val nullableTeaserImageAdapter: JsonAdapter<TeaserImage?> = moshi.adapter(TeaserImage::class.java,
        emptySet(), "teaserImage")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "publishDate")
    private val senderItemResponseAdapter: JsonAdapter<SenderItemResponse> =
        moshi.adapter(SenderItemResponse::class.java, emptySet(), "sender")
    private val nullableSubscriptionInfoResponseAdapter: JsonAdapter<SubscriptionInfoResponse?> =
        moshi.adapter(SubscriptionInfoResponse::class.java, emptySet(), "subscriptionInfo")

    @Volatile
    private var constructorRef: Constructor<ArticleTimelineData>? = null

    override fun fromJson(reader: JsonReader): ArticleTimelineData {
        reader.beginObject()
        // Starts with all 32 bits set, and only bit 11 (subscriptionInfo) is ever cleared, so -1
        // with 0x800 removed gives 0xfffff7ff.
        var mask0 = -1
        var id: String? = null
        var typeName: String? = null
        var title: String? = null
        var created: Long? = null
        var articleTarget: ArticleTarget? = null
        var appTimeline: AppTimelineData? = null
        var teaserText: String? = null
        var teaserImage: TeaserImage? = null
        var teaserImageWide: TeaserImage? = null
        var publishDate: Long? = null
        var sender: SenderItemResponse? = null
        var subscriptionInfo: SubscriptionInfoResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options (selectName returned -1) are dropped together with their
                    // values, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An id that is present but null fails here with unexpectedNull; an id that is
                // absent is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id",
                    "id", reader)

                1 -> typeName = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("typeName",
                    "typeName", reader)

                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> {
                    created = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("created",
                        "created", reader)
                }

                4 -> articleTarget = nullableArticleTargetAdapter.fromJson(reader)
                // The JSON key app is held in appTimeline and passed on as the app parameter.
                5 -> appTimeline = nullableAppTimelineDataAdapter.fromJson(reader)
                6 -> teaserText = nullableStringAdapter.fromJson(reader)
                7 -> teaserImage = nullableTeaserImageAdapter.fromJson(reader)
                8 -> teaserImageWide = nullableTeaserImageAdapter.fromJson(reader)
                9 -> publishDate = nullableLongAdapter.fromJson(reader)
                10 -> {
                    // sender is checked even though its adapter type is non-null, so a JSON null
                    // sender throws unexpectedNull.
                    sender = senderItemResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("sender",
                        "sender", reader)
                }

                11 -> {
                    subscriptionInfo = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
                    // Mark subscriptionInfo as explicitly present
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        // The object is closed before any missing-property check, so those errors are raised only
        // after the whole object has been consumed.
        reader.endObject()
        // The mask equals 0xfffff7ff only when the subscriptionInfo key appeared; then every
        // argument is known and the primary constructor is called directly.
        return if (mask0 == 0xfffff7ff.toInt()) {
            ArticleTimelineData(
                id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
                typeName =
                    typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader),
                title = title,
                created =
                    created ?: throw JsonDataExceptions.missingProperty("created", "created", reader),
                articleTarget = articleTarget,
                app = appTimeline,
                teaserText = teaserText,
                teaserImage = teaserImage,
                teaserImageWide = teaserImageWide,
                publishDate = publishDate,
                sender =
                    sender ?: throw JsonDataExceptions.missingProperty("sender", "sender", reader),
                subscriptionInfo = subscriptionInfo,
            )
        } else {
            // Otherwise the synthetic constructor takes the twelve values plus the int mask and a
            // marker, and the bits still set in mask0 tell it which parameters to fill from their
            // declared defaults. This parameter-type list must match ArticleTimelineData's
            // constructor exactly.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: ArticleTimelineData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType, ArticleTarget::class.java,
                    AppTimelineData::class.java, String::class.java, TeaserImage::class.java, TeaserImage::class.java,
                    Long::class.javaObjectType, SenderItemResponse::class.java, SubscriptionInfoResponse::class.java,
                    Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            constructor.newInstance(
                id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
                typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader), title,
                created ?: throw JsonDataExceptions.missingProperty("created", "created", reader), articleTarget,
                appTimeline, teaserText, teaserImage, teaserImageWide, publishDate,
                sender ?: throw JsonDataExceptions.missingProperty("sender", "sender", reader), subscriptionInfo,
                mask0, null
            )
        }
    }

    /**
     * Writes all twelve keys in the order of options; for null values, the writer's serializeNulls
     * setting decides whether the name and the null appear.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleTimelineData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("created")
        longAdapter.toJson(writer, value_.created)
        writer.name("articleTarget")
        nullableArticleTargetAdapter.toJson(writer, value_.articleTarget)
        writer.name("app")
        nullableAppTimelineDataAdapter.toJson(writer, value_.app)
        writer.name("teaserText")
        nullableStringAdapter.toJson(writer, value_.teaserText)
        writer.name("teaserImage")
        nullableTeaserImageAdapter.toJson(writer, value_.teaserImage)
        writer.name("teaserImageWide")
        nullableTeaserImageAdapter.toJson(writer, value_.teaserImageWide)
        writer.name("publishDate")
        nullableLongAdapter.toJson(writer, value_.publishDate)
        writer.name("sender")
        senderItemResponseAdapter.toJson(writer, value_.sender)
        writer.name("subscriptionInfo")
        nullableSubscriptionInfoResponseAdapter.toJson(writer, value_.subscriptionInfo)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the produced text, GeneratedJsonAdapter(ArticleTimelineData), so
     * the builder never has to grow.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ArticleTimelineData").append(')')
    }
}
