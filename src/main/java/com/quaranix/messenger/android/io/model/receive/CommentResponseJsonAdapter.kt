/*
 * Converts CommentResponse objects to and from JSON objects with Moshi, using one child adapter
 * per property type, each obtained once from the Moshi instance at construction. fromJson reads
 * keys in any order, maps each one to an index through options, and records in a bitmask which
 * optional constructor parameters were actually present. After the object ends, it checks the
 * required values. It then builds the object with the plain constructor when every optional key
 * appeared, and otherwise through a reflective default-argument constructor cached in
 * constructorRef. toJson writes all fifteen keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only to look up child adapters and is not kept as a field.
 */
internal class CommentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentResponse>() {
    /**
     * Key positions here are the indices selectName returns, so the when branches in fromJson
     * depend on this order; index 9 is the wire name _permissions, which fills the permissions
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "author",
        "created",
        "modified",
        "message",
        "edited",
        "removed",
        "reportThresholdExceeded",
        "attachments",
        "_permissions",
        "likeCountResponse",
        "subCommentCount",
        "target",
        "subscriptionInfo",
        "token",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> = moshi.adapter(
        SenderItemResponse::class.java,
        emptySet(),
        "author",
    )

    /**
     * Shared by created and modified, both of which must be present and non-null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "created")

    /**
     * Shared by message and token.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )
    /**
     * Shared by edited and reportThresholdExceeded, both of which may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "edited",
    )
    /**
     * Used only for removed, the one Boolean property that may not be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "removed",
    )

    /**
     * Built from a parameterized List type so each element is decoded by Moshi's adapter for
     * AttachmentResponse.
     */
    private val nullableListOfAttachmentResponseAdapter: JsonAdapter<List<AttachmentResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AttachmentResponse::class.java),
        emptySet(),
        "attachments",
    )

    private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> = moshi.adapter(
        PermissionsResponse::class.java,
        emptySet(),
        "permissions",
    )

    private val nullableLikeCountResponseAdapter: JsonAdapter<LikeCountResponse?> = moshi.adapter(
        LikeCountResponse::class.java,
        emptySet(),
        "likeCountResponse",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "subCommentCount",
    )

    private val commentTargetResponseAdapter: JsonAdapter<CommentTargetResponse> = moshi.adapter(
        CommentTargetResponse::class.java,
        emptySet(),
        "target",
    )

    private val nullableSubscriptionInfoResponseAdapter: JsonAdapter<SubscriptionInfoResponse?> = moshi.adapter(
        SubscriptionInfoResponse::class.java,
        emptySet(),
        "subscriptionInfo",
    )

    @Volatile
    private var constructorRef: Constructor<CommentResponse>? = null

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("CommentResponse")
        append(')')
    }

    /**
     * Throws a JsonDataException when id, created, modified or target is absent, or when one of
     * these or removed holds JSON null.
     */
    override fun fromJson(reader: JsonReader): CommentResponse {
        reader.beginObject()
        // Starts with all 32 bits set, where a set bit at a parameter's position means use its
        // default; reading author clears bit 1, removed bit 6, reportThresholdExceeded bit 7, and
        // so on up to token at bit 14.
        var mask0 = -1
        var id: String? = null
        var author: SenderItemResponse? = null
        var created: Long? = null
        var modified: Long? = null
        var message: String? = null
        var edited: Boolean? = null
        // Starts at false instead of null so a non-null argument always exists; when the key is
        // absent, bit 6 stays set and the constructor's default is used instead.
        var removed: Boolean? = false
        var reportThresholdExceeded: Boolean? = null
        var attachments: List<AttachmentResponse>? = null
        var permissions: PermissionsResponse? = null
        var likeCountResponse: LikeCountResponse? = null
        var subCommentCount: Int? = null
        var target: CommentTargetResponse? = null
        var subscriptionInfo: SubscriptionInfoResponse? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected at once here, while an absent id is caught only
                // after the loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> {
                    author = nullableSenderItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> created = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("created", "created", reader)

                3 -> modified = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("modified", "modified", reader)

                // message and edited clear no mask bit, so a missing key leaves them null for both
                // constructors.
                4 -> message = nullableStringAdapter.fromJson(reader)
                5 -> edited = nullableBooleanAdapter.fromJson(reader)
                6 -> {
                    removed = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("removed", "removed", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    reportThresholdExceeded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    attachments = nullableListOfAttachmentResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    likeCountResponse = nullableLikeCountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    subCommentCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> target = commentTargetResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("target", "target", reader)

                13 -> {
                    subscriptionInfo = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        return if (mask0 == 0xffff903d.toInt()) {
            CommentResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                author = author,
                created = created ?: throw missingProperty("created", "created", reader),
                modified = modified ?: throw missingProperty("modified", "modified", reader),
                message = message,
                edited = edited,
                removed = removed!!,
                reportThresholdExceeded = reportThresholdExceeded,
                attachments = attachments,
                permissions = permissions,
                likeCountResponse = likeCountResponse,
                subCommentCount = subCommentCount,
                target = target ?: throw missingProperty("target", "target", reader),
                subscriptionInfo = subscriptionInfo,
                token = token
            )
        } else {
            // The parameter list is the primary constructor's list followed by an Int for the mask
            // and the marker type, which is the signature Kotlin gives its default-argument
            // constructor; the lookup runs only while constructorRef is still empty.
            val localConstructor: Constructor<CommentResponse> = this.constructorRef ?:
                CommentResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    SenderItemResponse::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    PermissionsResponse::class.java,
                    LikeCountResponse::class.java,
                    Int::class.javaObjectType,
                    CommentTargetResponse::class.java,
                    SubscriptionInfoResponse::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the constructor to substitute its default for each set bit, and the
            // final null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                author,
                created ?: throw missingProperty("created", "created", reader),
                modified ?: throw missingProperty("modified", "modified", reader),
                message,
                edited,
                removed,
                reportThresholdExceeded,
                attachments,
                permissions,
                likeCountResponse,
                subCommentCount,
                target ?: throw missingProperty("target", "target", reader),
                subscriptionInfo,
                token,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key, nullable ones included; whether a null value is actually emitted depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CommentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("author")
        nullableSenderItemResponseAdapter.toJson(writer, value.author)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("modified")
        longAdapter.toJson(writer, value.modified)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("edited")
        nullableBooleanAdapter.toJson(writer, value.edited)
        writer.name("removed")
        booleanAdapter.toJson(writer, value.removed)
        writer.name("reportThresholdExceeded")
        nullableBooleanAdapter.toJson(writer, value.reportThresholdExceeded)
        writer.name("attachments")
        nullableListOfAttachmentResponseAdapter.toJson(writer, value.attachments)
        // Uses the wire name _permissions so the output reads back through options index 9.
        writer.name("_permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value.permissions)
        writer.name("likeCountResponse")
        nullableLikeCountResponseAdapter.toJson(writer, value.likeCountResponse)
        writer.name("subCommentCount")
        nullableIntAdapter.toJson(writer, value.subCommentCount)
        writer.name("target")
        commentTargetResponseAdapter.toJson(writer, value.target)
        writer.name("subscriptionInfo")
        nullableSubscriptionInfoResponseAdapter.toJson(writer, value.subscriptionInfo)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
