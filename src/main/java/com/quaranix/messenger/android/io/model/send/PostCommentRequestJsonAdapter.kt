/*
 * Moshi adapter for PostCommentRequest with four required strings and two lists that may be
 * omitted to take the class defaults. fromJson records which lists arrived by clearing bits in
 * _mask0. It then calls the plain constructor, or the reflective defaults constructor, which it
 * caches in constructorRef. toJson writes all six fields in declaration order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PostCommentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostCommentRequest>() {
    /**
     * Volatile so a constructor found on one thread is seen by others. Racing threads just repeat
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostCommentRequest>? = null
    /**
     * The position in this list is what selectName returns, so the when branches 0 to 5 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authorId", "message", "targetId", "targetType", "attachments", "fileLibraryAttachments")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authorId")
    private val listOfAttachmentAdapter: JsonAdapter<List<SendMessageRequest.Attachment>> = moshi.adapter(Types.newParameterizedType(List::class.java, SendMessageRequest.Attachment::class.java), emptySet(), "attachments")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fileLibraryAttachments")

    override fun toString(): String = "GeneratedJsonAdapter(${"PostCommentRequest"})"
    override fun fromJson(reader: JsonReader): PostCommentRequest {
            var authorId: String? = null
        var message: String? = null
        var targetId: String? = null
        var targetType: String? = null
        var attachments: List<SendMessageRequest.Attachment>? = null
        var fileLibraryAttachments: List<String>? = null
        reader.beginObject()
        // Starts at -1, with all 32 bits set. Bit 4 stands for attachments and bit 5 for
        // fileLibraryAttachments, matching their parameter positions. A set bit means the
        // constructor uses that parameter's default.
        var _mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorId", "authorId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId", "targetId", reader)
                }
                3 -> {
                    targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType", "targetType", reader)
                }
                4 -> {
                    // An explicit null throws here. Only an absent key falls back to the default.
                    attachments = listOfAttachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                    // Clearing bit 4 marks attachments as supplied: -1 and not 0x10 leaves
                    // 0xFFFFFFEF.
                    _mask0 = _mask0 and 0x10.inv()
                }
                5 -> {
                    fileLibraryAttachments = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileLibraryAttachments", "fileLibraryAttachments", reader)
                    // Clears bit 5 in the same way. With both lists read, 0xFFFFFFEF and not 0x20
                    // gives 0xFFFFFFCF.
                    _mask0 = _mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFCF means both optional bits are clear, so both lists are non-null and the casts
        // hold. For example, JSON without fileLibraryAttachments leaves 0xFFFFFFEF and takes the
        // reflective branch.
        return if (_mask0 == 0xFFFFFFCF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PostCommentRequest(
                    authorId = authorId ?: throw Util.missingProperty("authorId", "authorId", reader),
                    message = message ?: throw Util.missingProperty("message", "message", reader),
                    targetId = targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
                    targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
                    attachments = attachments as List<SendMessageRequest.Attachment>,
                    fileLibraryAttachments = fileLibraryAttachments as List<String>
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<PostCommentRequest> =
                    this.constructorRef ?: PostCommentRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, List::class.java,
                            List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // Kotlin's synthetic defaults constructor takes the six values, the mask and a
                // marker. For each set bit it swaps the passed null for the declared empty list.
                // The required strings are checked as arguments first, so a missing authorId
                // throws before construction.
                localConstructor.newInstance(
                    authorId ?: throw Util.missingProperty("authorId", "authorId", reader),
                    message ?: throw Util.missingProperty("message", "message", reader),
                    targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
                    targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
                    attachments,
                    fileLibraryAttachments,
                    _mask0,
                    null
                )
        }
    }
    override fun toJson(writer: JsonWriter, value_: PostCommentRequest?) {
            // A null request is refused rather than written as JSON null. Callers who need that
            // wrap the adapter with nullSafe().
            if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("authorId")
        stringAdapter.toJson(writer, value_.authorId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("targetId")
        stringAdapter.toJson(writer, value_.targetId)
        writer.name("targetType")
        stringAdapter.toJson(writer, value_.targetType)
        // Lists are written even when empty, so the output always carries all six names.
        writer.name("attachments")
        listOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("fileLibraryAttachments")
        listOfStringAdapter.toJson(writer, value_.fileLibraryAttachments)
        writer.endObject()
    }
}
