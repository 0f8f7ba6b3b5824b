/*
 * Converts a blog item between JSON and BlogItemResponse using Moshi. fromJson reads the object
 * once. It matches each key against options, decodes the value with the delegate adapter for that
 * property's type, and records in a bit mask which defaultable properties were present. It then
 * calls either the plain constructor or, through reflection, the constructor that fills in
 * defaults for the properties that were missing. toJson writes every property back under its JSON
 * key in a fixed order. The delegate adapters are resolved once at construction, and the
 * reflective constructor is looked up on first need and cached in constructorRef.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.quaranix.messenger.android.io.persistence.data.TeaserImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * The Moshi instance is used only while the property initializers run, to resolve the delegate
 * adapters. It is a plain constructor parameter and is not kept afterwards.
 */
class BlogItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogItemResponse>() {

    /**
     * The position of each name is the index selectName returns in fromJson, so the when branches
     * there depend on this order. The key "teaserImage" is read into teaserImageWide and
     * "_permissions" into permissions, and toJson writes those same keys back.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "appId",
        "senderId",
        "created",
        "title",
        "teaserText",
        "modified",
        "publishDate",
        "showTeaserWithText",
        "senderName",
        "typeName",
        "published",
        "teaserImageUrl",
        "teaserImage",
        "teaserImageWideUrl",
        "author",
        "originalAuthor",
        "senderAvatarImageUrl",
        "publishAsAuthor",
        "commentsEnabled",
        "commentsFrozen",
        "_permissions",
        "likeCountResponse",
        "displayName",
        "defaultLanguage",
        "usedLanguage"
    )

    /**
     * Shared by every non-null String property. A null result is turned into an unexpectedNull
     * error by the caller. The last argument is only a name passed along for error reporting, as
     * with every adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Resolved for the primitive long type, while nullableLongAdapter below is resolved for the
     * boxed type so that publishDate may hold null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "created")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "publishDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showTeaserWithText")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "senderName")

    private val nullableTeaserImageAdapter: JsonAdapter<TeaserImage?> = moshi.adapter(TeaserImage::class.java, emptySet(), "teaserImageWide")

    private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> = moshi.adapter(SenderItemResponse::class.java, emptySet(), "author")
    private val nullableNewsOriginalAuthorAdapter: JsonAdapter<NewsOriginalAuthor?> = moshi.adapter(NewsOriginalAuthor::class.java, emptySet(), "originalAuthor")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "commentsEnabled")

    private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> = moshi.adapter(PermissionsResponse::class.java, emptySet(), "permissions")

    private val nullableLikeCountResponseAdapter: JsonAdapter<LikeCountResponse?> = moshi.adapter(LikeCountResponse::class.java, emptySet(), "likeCountResponse")

    /**
     * Filled on the first decode that needs default values and reused afterwards. Concurrent first
     * calls may each perform the lookup, but every lookup yields an equivalent constructor, so the
     * last write wins without changing behaviour.
     */
    @Volatile
    private var constructorRef: Constructor<BlogItemResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(BlogItemResponse)"

    /**
     * Expects the reader to be positioned at the start of a JSON object, and consumes that whole
     * object. Every local starts as null so that the absence of a required key can be detected
     * after the loop.
     */
    override fun fromJson(reader: JsonReader): BlogItemResponse {
        var id: String? = null
        var appId: String? = null
        var senderId: String? = null
        var created: Long? = null
        var title: String? = null
        var teaserText: String? = null
        var modified: Long? = null
        var publishDate: Long? = null
        var showTeaserWithText: Boolean? = null
        var senderName: String? = null
        var typeName: String? = null
        var published: Boolean? = null
        var teaserImageUrl: String? = null
        var teaserImageWide: TeaserImage? = null
        var teaserImageWideUrl: String? = null
        var author: SenderItemResponse? = null
        var originalAuthor: NewsOriginalAuthor? = null
        var senderAvatarImageUrl: String? = null
        // Starts as false rather than null because the property is non-null. Whether it was read
        // is tracked only through bit 18 of mask0, so when the key is absent the class default
        // applies instead of this false.
        var publishAsAuthor = false
        var commentsEnabled: Boolean? = null
        var commentsFrozen: Boolean? = null
        var permissions: PermissionsResponse? = null
        var likeCountResponse: LikeCountResponse? = null
        var displayName: String? = null
        var defaultLanguage: String? = null
        var usedLanguage: String? = null

        // The value -1 has all 32 bits set. Reading a defaultable key clears the bit equal to that
        // property's position in the reflective constructor's argument list, even when the value
        // read is null. Bit 23 is never cleared, because that slot is the Int argument that always
        // receives 0. publishDate and author clear no bit, so they are passed exactly as read, or
        // as null when absent.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key is
            // decoded again, and the later value wins. Clearing the same bit a second time leaves
            // mask0 unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here at once with unexpectedNull. An
                    // absent key is only detected after the loop, as missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("appId", "appId", reader)
                }
                2 -> {
                    senderId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("senderId", "senderId", reader)
                }
                3 -> {
                    created = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("created", "created", reader)
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("title", "title", reader)
                }
                5 -> {
                    teaserText = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("teaserText", "teaserText", reader)
                }
                6 -> {
                    modified = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("modified", "modified", reader)
                }
                7 -> {
                    // Accepts null and clears no bit, so an absent key and a JSON null both reach
                    // the constructor as null.
                    publishDate = nullableLongAdapter.fromJson(reader)
                }
                8 -> {
                    showTeaserWithText = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("showTeaserWithText", "showTeaserWithText", reader)
                }
                9 -> {
                    senderName = nullableStringAdapter.fromJson(reader)
                    // Example: starting from -1, -1 and 0x00000200.inv() gives 0xFFFFFDFF, so only
                    // bit 9 is now clear.
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    typeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    published = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("published", "published", reader)
                }
                12 -> {
                    teaserImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    teaserImageWide = nullableTeaserImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    teaserImageWideUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    author = nullableSenderItemResponseAdapter.fromJson(reader)
                }
                16 -> {
                    originalAuthor = nullableNewsOriginalAuthorAdapter.fromJson(reader)
                    // Bit 15 is skipped because author, at argument position 15, clears no bit.
                    // From here on the masks are written as complements, so 0xFFFEFFFF equals
                    // 0x00010000.inv().
                    mask0 = mask0 and 0xFFFEFFFF.toInt() // 17th bit 0x00010000
                }
                17 -> {
                    senderAvatarImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    // Although this property has a default, an explicit JSON null still throws
                    // unexpectedNull; only an absent key falls back to the default.
                    publishAsAuthor = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("publishAsAuthor", "publishAsAuthor", reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    commentsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    commentsFrozen = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    likeCountResponse = nullableLikeCountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    // Jumps from bit 22 to bit 24, because position 23 is the Int argument that
                    // receives 0, so displayName sits at position 24.
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                24 -> {
                    defaultLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                25 -> {
                    usedLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
            }
        }

        // Consumes the closing brace, so the reader is left after this object before any
        // constructor runs.
        reader.endObject()

        // Every optional property was present, so the regular constructor can be used
        return if (mask0 == 0xF88089FF.toInt()) {
            // 0xF88089FF is -1 with exactly bits 9, 10, 12 to 14, 16 to 22, and 24 to 26 cleared.
            // Those are the fifteen bits the branches above clear, so this comparison matches only
            // when each of those keys appeared at least once. The nine required values still throw
            // missingProperty here if they were never read.
            BlogItemResponse(
                id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
                appId = appId ?: throw JsonDataExceptions.missingProperty("appId", "appId", reader),
                senderId = senderId ?: throw JsonDataExceptions.missingProperty("senderId", "senderId", reader),
                created = created ?: throw JsonDataExceptions.missingProperty("created", "created", reader),
                title = title ?: throw JsonDataExceptions.missingProperty("title", "title", reader),
                teaserText = teaserText ?: throw JsonDataExceptions.missingProperty("teaserText", "teaserText", reader),
                modified = modified ?: throw JsonDataExceptions.missingProperty("modified", "modified", reader),
                publishDate = publishDate,
                showTeaserWithText = showTeaserWithText ?: throw JsonDataExceptions.missingProperty("showTeaserWithText", "showTeaserWithText", reader),
                senderName = senderName,
                typeName = typeName,
                published = published ?: throw JsonDataExceptions.missingProperty("published", "published", reader),
                teaserImageUrl = teaserImageUrl,
                teaserImageWide = teaserImageWide,
                teaserImageWideUrl = teaserImageWideUrl,
                author = author,
                originalAuthor = originalAuthor,
                senderAvatarImageUrl = senderAvatarImageUrl,
                publishAsAuthor = publishAsAuthor,
                commentsEnabled = commentsEnabled,
                commentsFrozen = commentsFrozen,
                permissions = permissions,
                likeCountResponse = likeCountResponse,
                displayName = displayName,
                defaultLanguage = defaultLanguage,
                usedLanguage = usedLanguage,
            )
        } else {
            // The first 27 types follow the argument order passed to newInstance below. The next
            // Int carries mask0, and the last entry is the marker class that identifies the
            // default-filling constructor. getDeclaredConstructor throws NoSuchMethodException if
            // no constructor matches. On success the result is stored in constructorRef, so later
            // calls skip the lookup.
            val localConstructorRef = constructorRef ?: BlogItemResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                TeaserImage::class.java,
                String::class.java,
                SenderItemResponse::class.java,
                NewsOriginalAuthor::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                PermissionsResponse::class.java,
                LikeCountResponse::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Required values are checked as in the plain branch. Each bit still set in mask0
            // makes the constructor substitute the default for the argument at that position, so
            // the null or false passed for an absent key is ignored. Example: a body holding only
            // the nine required keys leaves mask0 at -1, and every defaultable property takes its
            // default. The trailing null fills the marker slot.
            localConstructorRef.newInstance(
                id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
                appId ?: throw JsonDataExceptions.missingProperty("appId", "appId", reader),
                senderId ?: throw JsonDataExceptions.missingProperty("senderId", "senderId", reader),
                created ?: throw JsonDataExceptions.missingProperty("created", "created", reader),
                title ?: throw JsonDataExceptions.missingProperty("title", "title", reader),
                teaserText ?: throw JsonDataExceptions.missingProperty("teaserText", "teaserText", reader),
                modified ?: throw JsonDataExceptions.missingProperty("modified", "modified", reader),
                publishDate,
                showTeaserWithText ?: throw JsonDataExceptions.missingProperty("showTeaserWithText", "showTeaserWithText", reader),
                senderName,
                typeName,
                published ?: throw JsonDataExceptions.missingProperty("published", "published", reader),
                teaserImageUrl,
                teaserImageWide,
                teaserImageWideUrl,
                author,
                originalAuthor,
                senderAvatarImageUrl,
                publishAsAuthor,
                commentsEnabled,
                commentsFrozen,
                permissions,
                likeCountResponse,
                0,
                displayName,
                defaultLanguage,
                usedLanguage,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 26 keys in the order of options, using the same key mapping as fromJson. A null
     * value of a nullable property is passed to the delegate as null. Moshi's writer then drops it
     * together with its name unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: BlogItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)

        writer.name("senderId")
        stringAdapter.toJson(writer, value_.senderId)

        writer.name("created")
        longAdapter.toJson(writer, value_.created)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("teaserText")
        stringAdapter.toJson(writer, value_.teaserText)

        writer.name("modified")
        longAdapter.toJson(writer, value_.modified)

        writer.name("publishDate")
        nullableLongAdapter.toJson(writer, value_.publishDate)

        writer.name("showTeaserWithText")
        booleanAdapter.toJson(writer, value_.showTeaserWithText)

        writer.name("senderName")
        nullableStringAdapter.toJson(writer, value_.senderName)

        writer.name("typeName")
        nullableStringAdapter.toJson(writer, value_.typeName)

        writer.name("published")
        booleanAdapter.toJson(writer, value_.published)

        writer.name("teaserImageUrl")
        nullableStringAdapter.toJson(writer, value_.teaserImageUrl)

        writer.name("teaserImage")
        // Written under "teaserImage", the key that fromJson reads into teaserImageWide, so a
        // round trip keeps this value.
        nullableTeaserImageAdapter.toJson(writer, value_.teaserImageWide)

        writer.name("teaserImageWideUrl")
        nullableStringAdapter.toJson(writer, value_.teaserImageWideUrl)

        writer.name("author")
        nullableSenderItemResponseAdapter.toJson(writer, value_.author)

        writer.name("originalAuthor")
        nullableNewsOriginalAuthorAdapter.toJson(writer, value_.originalAuthor)

        writer.name("senderAvatarImageUrl")
        nullableStringAdapter.toJson(writer, value_.senderAvatarImageUrl)

        writer.name("publishAsAuthor")
        booleanAdapter.toJson(writer, value_.publishAsAuthor)

        writer.name("commentsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.commentsEnabled)

        writer.name("commentsFrozen")
        nullableBooleanAdapter.toJson(writer, value_.commentsFrozen)

        writer.name("_permissions")
        // Written under "_permissions", matching the key that fromJson reads into permissions.
        nullablePermissionsResponseAdapter.toJson(writer, value_.permissions)

        writer.name("likeCountResponse")
        nullableLikeCountResponseAdapter.toJson(writer, value_.likeCountResponse)

        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.name("defaultLanguage")
        nullableStringAdapter.toJson(writer, value_.defaultLanguage)

        writer.name("usedLanguage")
        nullableStringAdapter.toJson(writer, value_.usedLanguage)

        writer.endObject()
    }
}
