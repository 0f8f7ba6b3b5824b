/*
 * Converts FileDetails objects to and from JSON objects with Moshi, using twenty-one keys.
 * fromJson reads the object in one pass, matching each key against the options table and handing
 * each value to a per-type adapter fetched from Moshi in the constructor; unknown keys are
 * skipped. id, senderId, created and modified must be present and non-null. A bit mask tracks
 * subscribedForNotifications, authorName and sender, so any that are absent fall back to
 * constructor defaults through a cached synthetic constructor. toJson writes every property back
 * in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.ImageMetaDataResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FileDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FileDetails>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches and
     * mask constants in fromJson depend on this order; inserting or reordering a name means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "senderId", "name", "displayName", "created", "modified", "typeName", "contentType", "description", "length", "folder", "parentId", "appRoot", "subscriptionToken", "likeCountResponse", "commentCount", "permissions", "imageMetaData", "subscribedForNotifications", "authorName", "sender")

    /**
     * Non-null String adapter shared by id and senderId; every other string key goes through
     * nullableStringAdapter, so only these two need null checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Primitive long adapter used for the required created and modified keys; length uses the
     * boxed adapter below because it may be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "created")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "length")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "folder")

    private val nullableLikeCountResponseAdapter: JsonAdapter<LikeCountResponse?> = moshi.adapter(LikeCountResponse::class.java, emptySet(), "likeCountResponse")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "commentCount")

    private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> = moshi.adapter(PermissionsResponse::class.java, emptySet(), "permissions")

    private val nullableImageMetaDataResponseAdapter: JsonAdapter<ImageMetaDataResponse?> = moshi.adapter(ImageMetaDataResponse::class.java, emptySet(), "imageMetaData")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "subscribedForNotifications")

    private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> = moshi.adapter(SenderItemResponse::class.java, emptySet(), "sender")

    /**
     * Caches the synthetic constructor after its first reflective lookup; concurrent first calls
     * may each look it up and either result may be stored, and the results are equal.
     */
    @Volatile
    private var constructorRef: Constructor<FileDetails>? = null

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(FileDetails)") }

    override fun fromJson(reader: JsonReader): FileDetails {
        // Every property starts as null so a missing key can be told apart from one that was read;
        // required ones are checked only after the object ends.
        var id: String? = null
        var senderId: String? = null
        var name: String? = null
        var displayName: String? = null
        var created: Long? = null
        var modified: Long? = null
        var typeName: String? = null
        var contentType: String? = null
        var description: String? = null
        var length: Long? = null
        var folder: Boolean? = null
        var parentId: String? = null
        var appRoot: Boolean? = null
        var subscriptionToken: String? = null
        var likeCountResponse: LikeCountResponse? = null
        var commentCount: Int? = null
        var permissions: PermissionsResponse? = null
        var imageMetaData: ImageMetaDataResponse? = null
        // Starts false, but if the key is absent bit 18 of the mask stays set, so the
        // constructor's default is used rather than this false.
        var subscribedForNotifications = false
        var authorName: String? = null
        var sender: SenderItemResponse? = null
        // A set bit makes the synthetic constructor use that parameter's default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key overwrites the earlier value, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here, naming both the property and the JSON
                // key; senderId, created and modified follow the same pattern.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> senderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("senderId",
                        "senderId", reader)
                // For nullable keys, a JSON null and an absent key both leave the property null,
                // and neither touches the mask.
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> displayName = nullableStringAdapter.fromJson(reader)
                4 -> created = longAdapter.fromJson(reader) ?: throw unexpectedNull("created",
                        "created", reader)
                5 -> modified = longAdapter.fromJson(reader) ?: throw unexpectedNull("modified",
                        "modified", reader)
                6 -> typeName = nullableStringAdapter.fromJson(reader)
                7 -> contentType = nullableStringAdapter.fromJson(reader)
                8 -> description = nullableStringAdapter.fromJson(reader)
                9 -> length = nullableLongAdapter.fromJson(reader)
                10 -> folder = nullableBooleanAdapter.fromJson(reader)
                11 -> parentId = nullableStringAdapter.fromJson(reader)
                12 -> appRoot = nullableBooleanAdapter.fromJson(reader)
                13 -> subscriptionToken = nullableStringAdapter.fromJson(reader)
                14 -> likeCountResponse = nullableLikeCountResponseAdapter.fromJson(reader)
                15 -> commentCount = nullableIntAdapter.fromJson(reader)
                16 -> permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                17 -> imageMetaData = nullableImageMetaDataResponseAdapter.fromJson(reader)
                18 -> {
                    subscribedForNotifications = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("subscribedForNotifications",
                            "subscribedForNotifications", reader)
                    // Clears bit 18, the index of subscribedForNotifications in the constructor's
                    // parameter list, marking it as supplied; authorName and sender clear bits 19
                    // and 20 the same way.
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    authorName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    sender = nullableSenderItemResponseAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                -1 -> {
                    // The key is not in options, so the name and its whole value, including any
                    // nested object or array, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffe3ffff is -1 with bits 18 to 20 cleared, so this branch runs only when all three
        // defaultable keys were present. Example: JSON with subscribedForNotifications but no
        // authorName or sender gives mask 0xfffbffff, so the reflective branch runs and both take
        // their defaults.
        if (mask == 0xffe3ffff.toInt()) {
            // A required key that never appeared throws missingProperty here, after the whole
            // object has been consumed.
            return FileDetails(id = id ?: throw missingProperty("id", "id", reader), senderId =
                    senderId ?: throw missingProperty("senderId", "senderId", reader), name = name,
                    displayName = displayName, created = created ?: throw missingProperty("created",
                    "created", reader), modified = modified ?: throw missingProperty("modified",
                    "modified", reader), typeName = typeName, contentType = contentType, description =
                    description, length = length, folder = folder, parentId = parentId, appRoot =
                    appRoot, subscriptionToken = subscriptionToken, likeCountResponse =
                    likeCountResponse, commentCount = commentCount, permissions = permissions,
                    imageMetaData = imageMetaData, subscribedForNotifications =
                    subscribedForNotifications, authorName = authorName, sender = sender)
        } else {
            // Signature of the synthetic constructor: the 21 property types in declaration order,
            // then an int mask and the marker type; if these types do not match FileDetails,
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<FileDetails> = this.constructorRef ?:
                    FileDetails::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, LikeCountResponse::class.java, Int::class.javaObjectType,
                    PermissionsResponse::class.java, ImageMetaDataResponse::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    SenderItemResponse::class.java, Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the lookup's order; absent defaultable properties are passed as
            // null or false, which the constructor ignores because their mask bits are set, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                senderId ?: throw missingProperty("senderId", "senderId", reader),
                name,
                displayName,
                created ?: throw missingProperty("created", "created", reader),
                modified ?: throw missingProperty("modified", "modified", reader),
                typeName,
                contentType,
                description,
                length,
                folder,
                parentId,
                appRoot,
                subscriptionToken,
                likeCountResponse,
                commentCount,
                permissions,
                imageMetaData,
                subscribedForNotifications,
                authorName,
                sender,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FileDetails?) {
        // A null FileDetails is refused; callers needing null output must wrap this adapter with
        // nullSafe(), which handles null before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 21 keys are written in options order, nullable ones included; whether a null value's
        // key appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("senderId")
        stringAdapter.toJson(writer, value.senderId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("modified")
        longAdapter.toJson(writer, value.modified)
        writer.name("typeName")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("length")
        nullableLongAdapter.toJson(writer, value.length)
        writer.name("folder")
        nullableBooleanAdapter.toJson(writer, value.folder)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.name("appRoot")
        nullableBooleanAdapter.toJson(writer, value.appRoot)
        writer.name("subscriptionToken")
        nullableStringAdapter.toJson(writer, value.subscriptionToken)
        writer.name("likeCountResponse")
        nullableLikeCountResponseAdapter.toJson(writer, value.likeCountResponse)
        writer.name("commentCount")
        nullableIntAdapter.toJson(writer, value.commentCount)
        writer.name("permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value.permissions)
        writer.name("imageMetaData")
        nullableImageMetaDataResponseAdapter.toJson(writer, value.imageMetaData)
        writer.name("subscribedForNotifications")
        booleanAdapter.toJson(writer, value.subscribedForNotifications)
        writer.name("authorName")
        nullableStringAdapter.toJson(writer, value.authorName)
        writer.name("sender")
        nullableSenderItemResponseAdapter.toJson(writer, value.sender)
        writer.endObject()
    }
}
