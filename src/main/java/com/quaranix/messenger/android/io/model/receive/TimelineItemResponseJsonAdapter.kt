/*
 * Converts TimelineItemResponse to and from JSON with Moshi, handing each property to a per-type
 * delegate adapter that is built once from the Moshi instance passed in. Reading walks the
 * object's keys once and matches each against a fixed option table. As it reads, it clears bits in
 * an int mask to record which defaulted constructor parameters appeared. After the object closes,
 * required properties are checked. The result is then built either with the primary constructor
 * or, through reflection, with Kotlin's synthetic defaults constructor that takes the mask.
 * Writing emits every property in constructor order under the same JSON keys, including
 * "_permissions" for the permissions property.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TimelineItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimelineItemResponse>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson switch
     * on those positions, so a new key must be appended here and given its own branch. The JSON
     * key "_permissions" feeds the permissions property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "author", "recipients", "typeName", "itemType",
        "created", "modified", "data", "stickyExpiry", "restricted",
        "unread", "parentPublic", "remoteReference", "reportThresholdExceeded", "relevantShare",
        "attachments", "_permissions", "subscriptionInfo", "linkPreviews","videoPreviews",
        "commentsResponse", "likeCountResponse", "praisedSenders"
    )

    /**
     * Each delegate is looked up once, when this adapter is built; the last argument only names a
     * property for Moshi's lookup error messages. This one serves both id and typeName.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val senderItemResponseAdapter =
        moshi.adapter<SenderItemResponse>(SenderItemResponse::class.java, emptySet(), "author")

    /**
     * Shared by recipients and praisedSenders, which have the same list type, for both reading and
     * writing.
     */
    private val nullableListOfSenderItemResponseAdapter =
        moshi.adapter<List<SenderItemResponse>?>(
            Types.newParameterizedType(
                List::class.java, SenderItemResponse::class.java
            ), emptySet(), "recipients"
        )

    private val timelineItemTypeAdapter =
        moshi.adapter<TimelineItemType>(TimelineItemType::class.java, emptySet(), "itemType")

    /**
     * Built on the primitive long type and used for both created and modified, so a JSON null in
     * either key throws instead of being stored.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "created")

    private val nullableTimelineDataAdapter = moshi.adapter<TimelineData?>(
        TimelineData::class.java, emptySet(), "data"
    )

    /**
     * Boxed Long, so a JSON null for stickyExpiry is kept as null rather than rejected.
     */
    private val nullableLongAdapter =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "stickyExpiry")

    /**
     * One adapter reads and writes restricted, unread, parentPublic and reportThresholdExceeded.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "restricted")

    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "remoteReference")

    private val nullableRelevantShareResponseAdapter = moshi.adapter<RelevantShareResponse?>(
        RelevantShareResponse::class.java, emptySet(), "relevantShare"
    )

    private val nullableListOfAttachmentResponseAdapter =
        moshi.adapter<List<AttachmentResponse>?>(
            Types.newParameterizedType(List::class.java, AttachmentResponse::class.java),
            emptySet(),
            "attachments"
        )

    private val nullablePermissionsResponseAdapter =
        moshi.adapter<PermissionsResponse?>(PermissionsResponse::class.java, emptySet(), "permissions")

    private val nullableSubscriptionInfoResponseAdapter = moshi.adapter<SubscriptionInfoResponse?>(
        SubscriptionInfoResponse::class.java, emptySet(), "subscriptionInfo"
    )

    private val nullableListOfLinkPreviewResponseAdapter =
        moshi.adapter<List<LinkPreviewResponse>?>(
            Types.newParameterizedType(
                List::class.java, LinkPreviewResponse::class.java
            ), emptySet(), "linkPreviews"
        )
    private val nullableListOfVideoPreviewResponseAdapter =
        moshi.adapter<List<VideoPreviewResponse>?>(
            Types.newParameterizedType(
                List::class.java, VideoPreviewResponse::class.java
            ), emptySet(), "videoPreviews"
        )

    private val nullableContentResponseOfCommentResponseAdapter = moshi.adapter<ContentResponse<CommentResponse>?>(
        Types.newParameterizedType(
            ContentResponse::class.java, CommentResponse::class.java
        ), emptySet(), "commentsResponse"
    )

    /**
     * Non-null adapter: a likeCountResponse key holding JSON null throws in fromJson, while an
     * absent key is left to the constructor default.
     */
    private val likeCountResponseAdapter =
        moshi.adapter<LikeCountResponse>(LikeCountResponse::class.java, emptySet(), "likeCountResponse")

    @Volatile
    private var constructorRef: Constructor<TimelineItemResponse>? = null

    /**
     * Expects the reader at the start of a JSON object and consumes through its end. Throws
     * unexpectedNull when a non-nullable key holds null, and missingProperty when a required key
     * is absent.
     */
    override fun fromJson(reader: JsonReader): TimelineItemResponse {
        var id: String? = null
        var author: SenderItemResponse? = null
        var recipients: List<SenderItemResponse>? = null
        var typeName: String? = null
        var itemType: TimelineItemType? = null
        // A primitive placeholder: if the created key never appears, bit 5 stays set and the
        // defaults constructor ignores this 0 in favour of the declared default.
        var created: Long = 0
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        // modified never touches mask0, so an absent modified key ends in missingProperty rather
        // than a default.
        var modified: Long? = null
        var data: TimelineData? = null

        var restricted: Boolean? = null
        var unread: Boolean? = null
        var parentPublic: Boolean? = null
        var reportThresholdExceeded:Boolean? = null
        var remoteReference: String? = null
        var relevantShare: RelevantShareResponse? = null
        var attachments: List<AttachmentResponse>? = null
        var permissions: PermissionsResponse? = null
        var subscriptionInfo: SubscriptionInfoResponse? = null
        var linkPreviews: List<LinkPreviewResponse>? = null
        var videoPreviews: List<VideoPreviewResponse>? = null
        var comments: ContentResponse<CommentResponse>? = null
        var likeCount: LikeCountResponse? = null
        var praisedSenders: List<SenderItemResponse>? = null

        reader.beginObject()
        var stickyExpiry: Long? = null

        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops an unknown key together with its whole value, nested objects and
                    // arrays included, so unexpected server fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // Only a present null is caught here; a missing id is detected after the loop,
                // when the constructor arguments are assembled.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )

                1 -> author = senderItemResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "author", "author", reader
                )

                2 -> {
                    // Absent and JSON null both leave recipients null.
                    recipients = nullableListOfSenderItemResponseAdapter.fromJson(reader)
                }

                3 -> typeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "typeName", "typeName", reader
                )

                4 -> itemType = timelineItemTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "itemType", "itemType", reader
                )

                5 -> {
                    created = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "created", "created", reader
                    )
                    // 0xffffffdf clears only bit 5 (0x20), the position of created among the
                    // constructor parameters; starting from -1, reading created leaves 0xffffffdf.
                    // Each later bit uses the parameter's position, which here equals the key's
                    // option index.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // Declared nullable but read through the non-null long adapter, so the key may
                    // be absent only to fail later, never present as null.
                    modified = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "modified", "modified", reader
                    )
                }

                7 -> {
                    data = nullableTimelineDataAdapter.fromJson(reader)
                }

                8 -> {
                    stickyExpiry = nullableLongAdapter.fromJson(reader)
                }

                9 -> {
                    restricted = nullableBooleanAdapter.fromJson(reader)
                }

                10 -> {
                    unread = nullableBooleanAdapter.fromJson(reader)
                }

                11 -> {
                    parentPublic = nullableBooleanAdapter.fromJson(reader)
                }

                12 -> {
                    remoteReference = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because it records that
                    // the key was present, not that it held a value.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    reportThresholdExceeded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    relevantShare = nullableRelevantShareResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                        attachments = nullableListOfAttachmentResponseAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    subscriptionInfo = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    linkPreviews = nullableListOfLinkPreviewResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    videoPreviews = nullableListOfVideoPreviewResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    comments = nullableContentResponseOfCommentResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    // A present null is rejected here, so a cleared bit 21 always comes with a
                    // non-null likeCount.
                    likeCount = likeCountResponseAdapter.fromJson(reader)
                        ?: throw unexpectedNull("likeCountResponse", "likeCountResponse", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    praisedSenders = nullableListOfSenderItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }
        // Verifies the object is closed; any unconsumed content would fail here rather than be
        // silently ignored.
        reader.endObject()

        // The primary constructor is used only when mask0 equals this exact value. Every other
        // mask goes through the defaults constructor, which substitutes declared defaults for
        // defaulted parameters whose bits are still set.
        if (mask0 == 0xff801fdf.toInt()) {
            // Bit 21 is clear in the compared mask, so likeCount was read through the non-null
            // adapter and the cast cannot meet null.
            @Suppress("UNCHECKED_CAST")
            return TimelineItemResponse(
                id ?: throw missingProperty("id", "id", reader),
                author ?: throw missingProperty("author", "author", reader),
                recipients,
                typeName ?: throw missingProperty("typeName", "typeName", reader),
                itemType ?: throw missingProperty("itemType", "itemType", reader),
                created,
                modified ?: throw missingProperty("modified", "modified", reader),
                data,
                stickyExpiry,
                restricted,
                unread,
                parentPublic,
                remoteReference,
                reportThresholdExceeded,
                relevantShare,
                attachments,
                permissions,
                subscriptionInfo,
                linkPreviews,
                videoPreviews,
                comments,
                likeCount as LikeCountResponse,
                praisedSenders
            )
        } else {
            // Some defaulted parameters are missing: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<TimelineItemResponse> = this.constructorRef
                ?: TimelineItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    SenderItemResponse::class.java,
                    List::class.java,
                    String::class.java,
                    TimelineItemType::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    TimelineData::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    RelevantShareResponse::class.java,
                    List::class.java,
                    PermissionsResponse::class.java,
                    SubscriptionInfoResponse::class.java,
                    List::class.java,
                    List::class.java,
                    ContentResponse::class.java,
                    LikeCountResponse::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types listed above, then mask0 and a null marker.
            // Required properties still throw missingProperty here, and placeholders such as
            // created = 0 are replaced by defaults wherever their bit is set.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                author ?: throw missingProperty("author", "author", reader),
                recipients,
                typeName ?: throw missingProperty("typeName", "typeName", reader),
                itemType ?: throw missingProperty("itemType", "itemType", reader),
                created,
                modified ?: throw missingProperty("modified", "modified", reader),
                data,
                stickyExpiry,
                restricted,
                unread,
                parentPublic,
                remoteReference,
                reportThresholdExceeded,
                relevantShare,
                attachments,
                permissions,
                subscriptionInfo,
                linkPreviews,
                videoPreviews,
                comments,
                likeCount,
                praisedSenders,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null; callers wanting null output wrap
     * this adapter with nullSafe(). Otherwise all 23 properties are written in constructor order
     * under the keys fromJson reads. Null properties go through the nullable delegates, and
     * whether they appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TimelineItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("author")
        senderItemResponseAdapter.toJson(writer, value_.author)

        writer.name("recipients")
        nullableListOfSenderItemResponseAdapter.toJson(writer, value_.recipients)

        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)

        writer.name("itemType")
        timelineItemTypeAdapter.toJson(writer, value_.itemType)

        writer.name("created")
        longAdapter.toJson(writer, value_.created)

        writer.name("modified")
        longAdapter.toJson(writer, value_.modified)

        writer.name("data")
        nullableTimelineDataAdapter.toJson(writer, value_.data)

        writer.name("stickyExpiry")
        nullableLongAdapter.toJson(writer, value_.stickyExpiry)

        writer.name("restricted")
        nullableBooleanAdapter.toJson(writer, value_.restricted)

        writer.name("unread")
        nullableBooleanAdapter.toJson(writer, value_.unread)

        writer.name("parentPublic")
        nullableBooleanAdapter.toJson(writer, value_.parentPublic)

        writer.name("remoteReference")
        nullableStringAdapter.toJson(writer, value_.remoteReference)

        writer.name("reportThresholdExceeded")
        nullableBooleanAdapter.toJson(writer, value_.reportThresholdExceeded)

        writer.name("relevantShare")
        nullableRelevantShareResponseAdapter.toJson(writer, value_.relevantShare)

        writer.name("attachments")
        nullableListOfAttachmentResponseAdapter.toJson(writer, value_.attachments)

        // Written with the underscore so that fromJson, which looks up "_permissions", reads the
        // value back.
        writer.name("_permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value_.permissions)

        writer.name("subscriptionInfo")
        nullableSubscriptionInfoResponseAdapter.toJson(writer, value_.subscriptionInfo)

        writer.name("linkPreviews")
        nullableListOfLinkPreviewResponseAdapter.toJson(writer, value_.linkPreviews)

        writer.name("videoPreviews")
        nullableListOfVideoPreviewResponseAdapter.toJson(writer, value_.videoPreviews)

        writer.name("commentsResponse")
        nullableContentResponseOfCommentResponseAdapter.toJson(writer, value_.commentsResponse)

        writer.name("likeCountResponse")
        likeCountResponseAdapter.toJson(writer, value_.likeCountResponse)

        writer.name("praisedSenders")
        nullableListOfSenderItemResponseAdapter.toJson(writer, value_.praisedSenders)

        writer.endObject()
    }

    /**
     * This label is what the adapter reports when printed, for example in Moshi error and debug
     * messages.
     */
    override fun toString() = "GeneratedJsonAdapter(TimelineItemResponse)"
}
