/*
 * Converts between JSON objects and WikiArticleResponse for Moshi. fromJson reads each known key
 * through its delegate adapter into a local and clears one bit of mask0 per key seen. The final
 * mask chooses the constructor. If every key was present, the primary constructor is called
 * directly. Otherwise the Kotlin synthetic default-argument constructor is called by reflection,
 * and it supplies defaults for the bits still set; it is looked up on first need and cached in
 * constructorRef. toJson writes the same keys in the same order. So options, the locals, the mask
 * constants, the reflective parameter list and the writer calls must all change together when the
 * class changes.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import adapters.AdapterUtils as AdapterLookup
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved from moshi once, when the adapter is built, and reused for every
 * read and write.
 */
class WikiArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WikiArticleResponse>() {
    /**
     * Position in this list is the index selectName returns, so it fixes the case numbers in
     * fromJson; "_permissions" is the JSON name read into the permissions property.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("id", "appId", "senderId",
                    "author", "title", "displayName",
                    "typeName", "created", "modified",
                    "itemType", "parentPublic", "sortOrder",
                    "wikiArticles", "parentId", "revisionNumber",
                    "defaultLanguage", "translations", "shareCount",
                    "subscriptionInfo", "_permissions", "likeCountResponse",
                    "teaserImageWideUrl", "showTeaserWithText")

    /**
     * Shared by id and appId, the two string keys that reject null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "id",
            "adapter(...)")

    /**
     * Shared by every optional string key: senderId, title, displayName, typeName, itemType,
     * parentId, defaultLanguage and teaserImageWideUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java, "senderId", "adapter(...)")

    private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> = AdapterUtils.adapter(moshi, SenderItemResponse::class.java,
            "author", "adapter(...)")

    private val nullableLongAdapter: JsonAdapter<Long?> = AdapterUtils.adapter(moshi, Long::class.javaObjectType,
            "created", "adapter(...)")

    /**
     * Looked up with the primitive boolean type, matching the non-null parentPublic property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.adapter(moshi, Boolean::class.javaPrimitiveType,
            "parentPublic", "adapter(...)")

    /**
     * Shared by sortOrder and wikiArticles, both of which may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = AdapterUtils.adapter(moshi, Int::class.javaObjectType,
            "sortOrder", "adapter(...)")

    /**
     * Shared by revisionNumber and shareCount; uses the primitive int type because both are
     * non-null Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = AdapterUtils.adapter(moshi, Int::class.javaPrimitiveType, "revisionNumber",
            "adapter(...)")

    /**
     * A parameterized type is needed because a Map's key and value types cannot be expressed as a
     * plain Class; translations is read as a String-keyed map of arbitrary values.
     */
    private val nullableMapOfStringObjectAdapter: JsonAdapter<Map<String, Any?>?> =
            AdapterLookup.adapter(moshi, Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), "translations", "adapter(...)")

    private val nullableSubscriptionInfoResponseAdapter: JsonAdapter<SubscriptionInfoResponse?> =
            AdapterUtils.adapter(moshi, SubscriptionInfoResponse::class.java, "subscriptionInfo", "adapter(...)")

    private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> =
            AdapterUtils.adapter(moshi, PermissionsResponse::class.java, "permissions", "adapter(...)")

    private val nullableLikeCountResponseAdapter: JsonAdapter<LikeCountResponse?> =
            AdapterUtils.adapter(moshi, LikeCountResponse::class.java, "likeCountResponse",
                    "adapter(...)")

    /**
     * Uses the boxed Boolean type so showTeaserWithText can hold null, unlike parentPublic.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            AdapterUtils.adapter(moshi, Boolean::class.javaObjectType, "showTeaserWithText", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<WikiArticleResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "WikiArticleResponse" + ")"
    }

    /**
     * Reads one JSON object. Keys may arrive in any order, unknown keys are skipped, and a
     * repeated key overwrites the earlier value. Example: {"id":"a","appId":"b"} clears bits 0 and
     * 1 only, so mask0 ends as 0xfffffffc. The fast path is then skipped, and the synthetic
     * constructor supplies defaults for every other parameter.
     */
    override fun fromJson(reader: JsonReader): WikiArticleResponse {
        var id: String? = null
        var appId: String? = null
        var senderId: String? = null
        var author: SenderItemResponse? = null
        var title: String? = null
        var displayName: String? = null
        var typeName: String? = null
        var created: Long? = null
        var modified: Long? = null
        var itemType: String? = null
        // parentPublic, revisionNumber and shareCount start non-null because they go to primitive
        // constructor parameters. When their key is absent, newInstance still has to unbox a
        // value, and the set mask bit then makes the constructor use its declared default instead.
        var parentPublic: Boolean? = false
        var sortOrder: Int? = null
        var wikiArticles: Int? = null
        var parentId: String? = null
        var revisionNumber: Int? = 0
        var defaultLanguage: String? = null
        var translations: Map<String, Any?>? = null
        var shareCount: Int? = 0
        var subscriptionInfo: SubscriptionInfoResponse? = null
        var permissions: PermissionsResponse? = null
        var likeCountResponse: LikeCountResponse? = null
        var teaserImageWideUrl: String? = null
        var showTeaserWithText: Boolean? = null
        // -1 sets all 32 bits. Key index n clears bit n for indices 0–20, and indices 21 and 22
        // clear bits 22 and 23. That leaves bit 21 for the constructor parameter that has no JSON
        // key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means a name not in options; both the name and its value are
                    // consumed so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here rather than being stored. The same holds
                    // for appId, parentPublic, revisionNumber and shareCount, and each clears its
                    // bit only after its value passes this check.
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("appId",
                            "appId", reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // Null is accepted and still clears the bit, so an explicit null counts as
                    // present and the constructor receives null instead of the property's default.
                    senderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // Example of the pattern: ANDing with 0xfffffff7 clears bit 3, matching the
                    // options index of "author".
                    author = nullableSenderItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    typeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    created = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    modified = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    itemType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    parentPublic = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("parentPublic", "parentPublic", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    sortOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    wikiArticles = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    revisionNumber = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("revisionNumber", "revisionNumber", reader)

                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    defaultLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    translations = nullableMapOfStringObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffe_ffff.toInt()
                }

                17 -> {
                    shareCount = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("shareCount", "shareCount", reader)

                    mask0 = mask0 and 0xfffd_ffff.toInt()
                }

                18 -> {
                    subscriptionInfo = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffb_ffff.toInt()
                }

                19 -> {
                    // The JSON key for this case is "_permissions" (options index 19), not
                    // "permissions".
                    permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7_ffff.toInt()
                }

                20 -> {
                    likeCountResponse = nullableLikeCountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffef_ffff.toInt()
                }

                21 -> {
                    teaserImageWideUrl = nullableStringAdapter.fromJson(reader)
                    // Index 21 clears bit 22, not 21, because constructor position 21 belongs to
                    // the parameter that has no JSON key.
                    mask0 = mask0 and 0xffbf_ffff.toInt()
                }

                22 -> {
                    showTeaserWithText = nullableBooleanAdapter.fromJson(reader)
                    // Bit 23 is the highest bit used; bits 24–31 stay set in every outcome, which
                    // is why the comparison below starts with ff.
                    mask0 = mask0 and 0xff7f_ffff.toInt()
                }
            }
        }
        reader.endObject()
        // Every JSON property was read; only the constructor parameter that has no JSON name keeps its default
        if (mask0 == 0xff20_0000.toInt()) {
            // The casts cannot fail on this path. The mask equality proves id, appId,
            // parentPublic, revisionNumber and shareCount were each read, and their bits are
            // cleared only after the non-null check.
            @Suppress("DEPRECATION")
            return WikiArticleResponse(
                id = id as String,
                appId = appId as String,
                senderId = senderId,
                author = author,
                title = title,
                displayName = displayName,
                typeName = typeName,
                created = created, modified = modified,
                itemType = itemType,
                parentPublic = parentPublic as Boolean,
                sortOrder = sortOrder,
                wikiArticles = wikiArticles,
                parentId = parentId,
                revisionNumber = revisionNumber as Int,
                defaultLanguage = defaultLanguage,
                translations = translations,
                shareCount = shareCount as Int,
                subscriptionInfo = subscriptionInfo,
                permissions = permissions,
                likeCountResponse =
                likeCountResponse,
                teaserImageWideUrl = teaserImageWideUrl,
                showTeaserWithText =
                showTeaserWithText
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in defaults by mask
        val localConstructor = constructorRef ?: WikiArticleResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java, String::class.java, SenderItemResponse::class.java, String::class.java, String::class.java,
            String::class.java, Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, String::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType, SubscriptionInfoResponse::class.java,
            PermissionsResponse::class.java, LikeCountResponse::class.java, Int::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
            // Caches the lookup so later partial objects skip reflection. The parameter types
            // above must match WikiArticleResponse's constructor in order, using primitive classes
            // for the non-null Boolean and Int properties. They are followed by the Int mask and
            // DEFAULT_CONSTRUCTOR_MARKER that Kotlin appends to default-argument constructors.
            constructorRef = this
        }
        // Arguments follow the declared constructor order, then mask0 and a null marker. Position
        // 21 gets 0; since bit 21 is always set, the constructor replaces it with that parameter's
        // default. Example: all keys except showTeaserWithText give mask0 = 0xffa0_0000, so only
        // that property and position 21 take defaults. Exceptions thrown inside the constructor
        // arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            id,
            appId,
            senderId,
            author,
            title,
            displayName,
            typeName,
            created,
            modified,
            itemType,
            parentPublic,
            sortOrder,
            wikiArticles,
            parentId,
            revisionNumber,
            defaultLanguage,
            translations,
            shareCount,
            subscriptionInfo,
            permissions,
            likeCountResponse,
            0,
            teaserImageWideUrl,
            showTeaserWithText,
            mask0,
            null
        )
    }

    /**
     * Writes every property under the key fromJson reads it from, in options order. The parameter
     * at constructor position 21 has no key and is never written, so reading the output back gives
     * it its default again.
     */
    override fun toJson(writer: JsonWriter, value_: WikiArticleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)

        writer.name("senderId")
        nullableStringAdapter.toJson(writer, value_.senderId)

        writer.name("author")
        nullableSenderItemResponseAdapter.toJson(writer, value_.author)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.name("typeName")
        nullableStringAdapter.toJson(writer, value_.typeName)

        writer.name("created")
        nullableLongAdapter.toJson(writer, value_.created)

        writer.name("modified")
        nullableLongAdapter.toJson(writer, value_.modified)

        writer.name("itemType")
        nullableStringAdapter.toJson(writer, value_.itemType)

        writer.name("parentPublic")
        booleanAdapter.toJson(writer, value_.parentPublic)

        writer.name("sortOrder")
        nullableIntAdapter.toJson(writer, value_.sortOrder)

        writer.name("wikiArticles")
        nullableIntAdapter.toJson(writer, value_.wikiArticles)

        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)

        writer.name("revisionNumber")
        intAdapter.toJson(writer, value_.revisionNumber)

        writer.name("defaultLanguage")
        nullableStringAdapter.toJson(writer, value_.defaultLanguage)

        writer.name("translations")
        nullableMapOfStringObjectAdapter.toJson(writer, value_.translations)

        writer.name("shareCount")
        intAdapter.toJson(writer, value_.shareCount)

        writer.name("subscriptionInfo")
        nullableSubscriptionInfoResponseAdapter.toJson(writer, value_.subscriptionInfo)

        // Written as "_permissions" so that fromJson can read the output back into permissions.
        writer.name("_permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value_.permissions)

        writer.name("likeCountResponse")
        nullableLikeCountResponseAdapter.toJson(writer, value_.likeCountResponse)

        writer.name("teaserImageWideUrl")
        nullableStringAdapter.toJson(writer, value_.teaserImageWideUrl)

        writer.name("showTeaserWithText")
        nullableBooleanAdapter.toJson(writer, value_.showTeaserWithText)

        writer.endObject()
    }
}
