/*
 * Converts the JSON object of a comment update to and from
 * WebSocketResponse.CommentWebSocketResponse.Updated, reading only the "content" key and passing
 * its value to the CommentResponse adapter taken from the Moshi instance. fromJson uses a bit mask
 * to record whether "content" appeared. That mask decides between the plain constructor and the
 * Kotlin defaults constructor, which is looked up by reflection once and kept in constructorRef.
 * toJson writes the same single key back.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class WebSocketResponse_CommentWebSocketResponse_UpdatedJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Updated>() {
    /**
     * Index 0 here is the branch that fills content in fromJson; any other name makes selectName
     * return -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableCommentResponseAdapter: JsonAdapter<CommentResponse?> =
        moshi.adapter<CommentResponse>(CommentResponse::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<WebSocketResponse.CommentWebSocketResponse.Updated>? =
        null

    override fun fromJson(reader: JsonReader): WebSocketResponse.CommentWebSocketResponse.Updated {
        var content: CommentResponse? = null
        // A set bit 0 means "content" was not seen. Starting from -1 leaves every bit set, and
        // reading the key clears bit 0, giving 0xfffffffe (-2). An explicit JSON null still clears
        // it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableCommentResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the key was present, so the ordinary constructor runs. An absent key
        // leaves -1, and the defaults constructor gets that mask so the property's own default is
        // used rather than null.
        if (mask0 == 0xfffffffe.toInt()) {
            return WebSocketResponse.CommentWebSocketResponse.Updated(
                content = content
            )
        } else {
            // Threads that race here may each look the constructor up; whichever stores last wins,
            // and both found the same constructor.
            val localConstructor: Constructor<WebSocketResponse.CommentWebSocketResponse.Updated> =
                this.constructorRef
                    ?: WebSocketResponse.CommentWebSocketResponse.Updated::class.java.getDeclaredConstructor(
                        CommentResponse::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                content,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.CommentWebSocketResponse.Updated?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableCommentResponseAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"WebSocketResponse.CommentWebSocketResponse.Updated"})"
}
