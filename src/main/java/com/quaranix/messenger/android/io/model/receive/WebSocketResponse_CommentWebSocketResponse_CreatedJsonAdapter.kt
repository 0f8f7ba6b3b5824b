/*
 * Reads and writes WebSocketResponse.CommentWebSocketResponse.Created, whose single property
 * content is a nullable CommentResponse with a default value. The loop tracks in mask0 whether
 * "content" appeared, and the final branch uses that to decide between the ordinary constructor
 * and the Kotlin defaults constructor. The defaults constructor is found by reflection the first
 * time it is needed and then reused. Serialization always emits the "content" key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class WebSocketResponse_CommentWebSocketResponse_CreatedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Created>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableCommentResponseAdapter: JsonAdapter<CommentResponse?> =
        AdapterUtils.createAdapter(moshi, CommentResponse::class.java, "content", "adapter(...)")

    /**
     * Filled lazily by the first parse in which "content" is missing. Parses where the key is
     * present never touch it.
     */
    @Volatile
    private var constructorRef: Constructor<WebSocketResponse.CommentWebSocketResponse.Created>? = null

    override fun fromJson(reader: JsonReader): WebSocketResponse.CommentWebSocketResponse.Created {
        var content: CommentResponse? = null
        // One bit per defaultable parameter, and there is only bit 0 here; starting at -1 marks
        // every parameter as still defaulted.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableCommentResponseAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, recording that content came from the JSON,
                    // whether as an object or as null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -2 or -1 can occur here. -2 means the key was read, so the decoded value, null
        // included, goes straight to the constructor.
        return if (mask0 == -2) {
            WebSocketResponse.CommentWebSocketResponse.Created(
                content = content,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<WebSocketResponse.CommentWebSocketResponse.Created> =
                this.constructorRef
                    ?: WebSocketResponse.CommentWebSocketResponse.Created::class.java.getDeclaredConstructor(
                        CommentResponse::class.java,
                        Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's shape: the property value, the mask (-1,
            // so content takes its default), and null for the marker.
            localConstructor.newInstance(
                content,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebSocketResponse.CommentWebSocketResponse.Created?,
    ) {
        // A null value throws, so null Created values have to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableCommentResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(
            72,
            "GeneratedJsonAdapter(WebSocketResponse.CommentWebSocketResponse.Created)",
            "toString(...)",
        )
}
