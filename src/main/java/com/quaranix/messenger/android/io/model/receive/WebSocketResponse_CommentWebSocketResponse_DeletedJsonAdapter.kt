/*
 * Converts WebSocketResponse.CommentWebSocketResponse.Deleted to and from a JSON object whose
 * "content" is a nullable string with a Kotlin default. fromJson distinguishes an absent key from
 * an explicit null by clearing bit 0 of mask0 when the key is read. An absent key is routed to the
 * reflective defaults constructor cached in constructorRef. toJson writes the string, or null,
 * under "content".
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class WebSocketResponse_CommentWebSocketResponse_DeletedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Deleted>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> =
        AdapterUtils.createAdapter(moshi, String::class.java, "content", "adapter(...)")

    /**
     * Shared by every fromJson call on this adapter. Once set it is never cleared, so the
     * reflective lookup happens at most once per thread race.
     */
    @Volatile
    private var constructorRef: Constructor<WebSocketResponse.CommentWebSocketResponse.Deleted>? = null

    override fun fromJson(reader: JsonReader): WebSocketResponse.CommentWebSocketResponse.Deleted {
        var content: String? = null
        // All bits set means every defaultable property is still unset; only bit 0, for content,
        // is used.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    // Example: a first "content" key takes mask0 from -1 to -2, and any repeat
                    // keeps -2, with the later string replacing the earlier one.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the key present, for example {"content":null}, the object gets null rather than the
        // default, because the plain constructor is called.
        return if (mask0 == -2) {
            WebSocketResponse.CommentWebSocketResponse.Deleted(
                content = content,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<WebSocketResponse.CommentWebSocketResponse.Deleted> =
                this.constructorRef
                    ?: WebSocketResponse.CommentWebSocketResponse.Deleted::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Reached only with mask0 at -1, so content is replaced by its declared default
            // despite the null passed in.
            localConstructor.newInstance(
                content,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebSocketResponse.CommentWebSocketResponse.Deleted?,
    ) {
        // The nullable parameter comes from JsonAdapter's signature; passing null is rejected
        // unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(
            72,
            "GeneratedJsonAdapter(WebSocketResponse.CommentWebSocketResponse.Deleted)",
            "toString(...)",
        )
}
