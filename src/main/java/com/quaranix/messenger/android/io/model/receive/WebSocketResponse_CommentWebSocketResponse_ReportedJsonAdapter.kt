/*
 * Handles JSON for WebSocketResponse.CommentWebSocketResponse.Reported, an object with a single
 * nullable string "content" that has a default value. During parsing, mask0 records whether the
 * key was present. After the object closes, either the plain constructor or the cached reflective
 * defaults constructor builds the result. Writing always produces a one-key object with content's
 * current value.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class WebSocketResponse_CommentWebSocketResponse_ReportedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Reported>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> =
        AdapterUtils.createAdapter(moshi, String::class.java, "content", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<WebSocketResponse.CommentWebSocketResponse.Reported>? = null

    override fun fromJson(reader: JsonReader): WebSocketResponse.CommentWebSocketResponse.Reported {
        var content: String? = null
        // -1 has every bit set, meaning content, tracked by bit 0, has not been seen yet.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is cleared (-1 becomes -2) whenever the key is read, even when its
                    // value is null. Duplicate keys keep -2, and the last value is used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any other mask value can only be -1, meaning the key never appeared, which leads to the
        // reflective branch.
        return if (mask0 == -2) {
            WebSocketResponse.CommentWebSocketResponse.Reported(
                content = content,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<WebSocketResponse.CommentWebSocketResponse.Reported> =
                this.constructorRef
                    ?: WebSocketResponse.CommentWebSocketResponse.Reported::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The mask of -1 tells the constructor to default content; the null in the last
            // position satisfies the marker parameter.
            localConstructor.newInstance(
                content,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebSocketResponse.CommentWebSocketResponse.Reported?,
    ) {
        // A null value throws instead of writing JSON null; nullSafe() is needed for nullable use.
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
            73,
            "GeneratedJsonAdapter(WebSocketResponse.CommentWebSocketResponse.Reported)",
            "toString(...)",
        )
}
