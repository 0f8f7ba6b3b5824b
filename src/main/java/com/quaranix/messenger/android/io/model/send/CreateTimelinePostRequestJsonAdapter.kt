/*
 * Converts CreateTimelinePostRequest objects to and from JSON objects with nine keys. Each value
 * goes through a Moshi adapter that is fetched once, when this adapter is built. fromJson accepts
 * the keys in any order and clears a bit in an int mask for each of the five defaultable fields it
 * sees. If all five were seen, it calls the primary constructor; otherwise it calls a reflectively
 * found constructor that takes the mask and fills in defaults. That reflected constructor is
 * cached in a volatile field shared across calls and threads, and toJson writes all nine
 * properties in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.internal.Util as JsonDataExceptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CreateTimelinePostRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateTimelinePostRequest>() {
    /**
     * The order of these keys sets the indices that selectName returns in fromJson, from authorId
     * at 0 to webPreviews at 8. Reordering the list without updating the when branches would route
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authorId", "data",
        "recipientIds", "restricted", "stickyExpiry", "type", "attachments",
        "fileLibraryAttachments", "webPreviews"
    )

    /**
     * Shared by the authorId and type fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "authorId"
    )

    private val timelineMessageDataAdapter: JsonAdapter<TimelineMessageData> =
        moshi.adapter(
            TimelineMessageData::class.java,
            emptySet(), "data"
        )

    /**
     * Shared by the recipientIds and fileLibraryAttachments fields.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "recipientIds"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "restricted"
    )

    /**
     * Uses the boxed Long type so that a JSON null reads as null instead of failing, which suits
     * the nullable stickyExpiry.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "stickyExpiry"
    )

    private val listOfAttachmentAdapter: JsonAdapter<List<SendMessageRequest.Attachment>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SendMessageRequest.Attachment::class.java
            ),
            emptySet(), "attachments"
        )

    private val nullableWebPreviewsRequestAdapter: JsonAdapter<WebPreviewsRequest?> =
        moshi.adapter(
            WebPreviewsRequest::class.java,
            emptySet(), "webPreviews"
        )

    /**
     * Stays null until fromJson first meets input that lacks a defaultable field. Concurrent first
     * calls may each do the lookup and overwrite one another; this only repeats the same
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateTimelinePostRequest>? = null

    override fun fromJson(reader: JsonReader): CreateTimelinePostRequest? {
        // Each local stays null until its key is read; a required field still null after the loop
        // becomes a missingProperty error.
        var authorId: String? = null

        var data_: TimelineMessageData? = null
        var recipientIds: List<String>? = null
        // Starts as false, but when the key is absent this value is not what the object gets: bit
        // 3 stays set, so the mask-taking constructor substitutes the class's own default.
        var restricted: Boolean? = false
        // Starts with all bits set. Each bit matches the constructor parameter at the same
        // position (restricted 3, stickyExpiry 4, attachments 6, fileLibraryAttachments 7,
        // webPreviews 8), and a set bit makes the constructor use that parameter's default.
        // Reading all five keys clears 8+16+64+128+256 = 472, turning -1 into -473.
        var mask1 = -1
        var stickyExpiry: Long? = null
        var type: String? = null
        var attachments: List<SendMessageRequest.Attachment>? = null
        var fileLibraryAttachments: List<String>? = null
        var webPreviews: WebPreviewsRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is dropped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // an absent key fails later with missingProperty. A repeated key overwrites the
                // earlier value.
                0 -> authorId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("authorId", "authorId", reader)

                1 -> data_ = timelineMessageDataAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("data_", "data", reader)

                2 -> recipientIds = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("recipientIds", "recipientIds", reader)

                3 -> {
                    restricted = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("restricted", "restricted", reader)

                    // Clears bit 3 (value 8) to mark restricted as supplied.
                    mask1 = (mask1.toLong() and 0xFFFFFFFFFFFFFFF7uL.toLong()).toInt()
                }

                4 -> {
                    // A JSON null is accepted here and still clears bit 4, so an explicit null is
                    // passed through; only an absent key gets the default.
                    stickyExpiry = nullableLongAdapter.fromJson(reader)

                    mask1 = (mask1.toLong() and 0xFFFFFFFFFFFFFFEFuL.toLong()).toInt()
                }

                5 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)

                6 -> {
                    attachments = listOfAttachmentAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("attachments", "attachments", reader)

                    // Clears bit 6 (value 64) to mark attachments as supplied.
                    mask1 = (mask1.toLong() and 0xFFFFFFFFFFFFFFBFuL.toLong()).toInt()
                }

                7 -> {
                    fileLibraryAttachments = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull(
                            "fileLibraryAttachments", "fileLibraryAttachments",
                            reader
                        )

                    // Clears bit 7 (value 128) to mark fileLibraryAttachments as supplied.
                    mask1 = (mask1.toLong() and 0xFFFFFFFFFFFFFF7FuL.toLong()).toInt()
                }

                8 -> {
                    webPreviews = nullableWebPreviewsRequestAdapter.fromJson(reader)

                    // Clears bit 8 (value 256); as with stickyExpiry, an explicit null overrides
                    // the default.
                    mask1 = (mask1.toLong() and 0xFFFFFFFFFFFFFEFFuL.toLong()).toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask1 == -473) {
            // The casts hold because -473 means restricted, attachments and fileLibraryAttachments
            // were each assigned, and their branches reject null.
            @Suppress("UNCHECKED_CAST")
            return CreateTimelinePostRequest(
                authorId = authorId
                    ?: throw JsonDataExceptions.missingProperty("authorId", "authorId", reader),
                data = data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
                recipientIds = recipientIds
                    ?: throw JsonDataExceptions.missingProperty("recipientIds", "recipientIds", reader),
                restricted = restricted as Boolean,
                stickyExpiry = stickyExpiry,
                type = type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
                attachments = attachments as List<SendMessageRequest.Attachment>,
                fileLibraryAttachments = fileLibraryAttachments as List<String>,
                webPreviews = webPreviews
            )
        } else {
            // Reads the volatile field once; the lookup below runs only when no constructor has
            // been cached yet.
            var localConstructor = constructorRef
            constructorRef = if (localConstructor == null) {
                // Matches Kotlin's default-argument constructor: the nine properties in
                // declaration order, then the int mask and the DefaultConstructorMarker type. Any
                // change to the class's properties must be mirrored here, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val paramTypes = arrayOf<Class<*>>(
                    String::class.java, TimelineMessageData::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Long::class.javaObjectType, String::class.java,
                    List::class.java,
                    List::class.java,
                    WebPreviewsRequest::class.java,
                    Int::class.javaPrimitiveType!!, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                localConstructor = CreateTimelinePostRequest::class.java.getDeclaredConstructor(
                    *paramTypes
                )
                localConstructor
            } else {
                localConstructor
            }

            val constructor = localConstructor!!
            // The mask goes in the tenth position. For example, input that lacks only webPreviews
            // gives -473 with bit 8 set, which is -217, so only webPreviews takes its default. The
            // trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            return constructor.newInstance(
                authorId ?: throw JsonDataExceptions.missingProperty("authorId", "authorId", reader),
                data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
                recipientIds ?: throw JsonDataExceptions.missingProperty("recipientIds", "recipientIds", reader),
                restricted,
                stickyExpiry,
                type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
                attachments,
                fileLibraryAttachments,
                webPreviews,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateTimelinePostRequest?) {
        // A null value is rejected outright; wrapping this adapter with nullSafe() lets callers
        // write a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For stickyExpiry and webPreviews, whether a null value is written or dropped depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("authorId")
        stringAdapter.toJson(writer, value.authorId)
        writer.name("data")
        timelineMessageDataAdapter.toJson(writer, value.data)
        writer.name("recipientIds")
        listOfStringAdapter.toJson(writer, value.recipientIds)
        writer.name("restricted")
        booleanAdapter.toJson(writer, value.restricted)
        writer.name("stickyExpiry")
        nullableLongAdapter.toJson(writer, value.stickyExpiry)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attachments")
        listOfAttachmentAdapter.toJson(writer, value.attachments)
        writer.name("fileLibraryAttachments")
        listOfStringAdapter.toJson(writer, value.fileLibraryAttachments)
        writer.name("webPreviews")
        nullableWebPreviewsRequestAdapter.toJson(writer, value.webPreviews)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 47 equals the length of the appended text.
        return buildString(47) { append("GeneratedJsonAdapter(CreateTimelinePostRequest)") }
    }
}
