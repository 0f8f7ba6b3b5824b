/*
 * Converts LikeResponse to and from a JSON object with one key, "content", holding a nullable
 * TimelineLikeResponse. The Kotlin constructor gives this field a default value. fromJson records
 * in a bit mask whether the key was seen. It then builds the object with the plain constructor,
 * or, when the key was absent, with the defaults constructor. That constructor is looked up by
 * reflection once and kept in constructorRef. toJson writes content whether or not it is null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class WebSocketResponse_CommentLikeWebSocketResponse_LikeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableTimelineLikeResponseAdapter: JsonAdapter<TimelineLikeResponse?> =
        AdapterUtils.createAdapter(moshi, TimelineLikeResponse::class.java, "content", "adapter(...)")

    @Volatile
    private var constructorRef:
        Constructor<WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse>? =
        null

    override fun fromJson(reader: JsonReader): WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse {
        var content: TimelineLikeResponse? = null
        // Bit 0 set means content still needs its default. All bits start set, so -1 means nothing
        // was read.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableTimelineLikeResponseAdapter.fromJson(reader)
                    // Clears bit 0: -1 and 0xfffffffe gives -2. A repeated key leaves the mask at
                    // -2 while the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, even as an explicit null, so the plain constructor
        // receives that value and no default is applied.
        return if (mask0 == -2) {
            WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse(
                content = content,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse> =
                this.constructorRef
                    ?: WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse::class.java.getDeclaredConstructor(
                        TimelineLikeResponse::class.java,
                        Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // mask0 is still -1 here, so bit 0 tells the constructor to ignore the passed null and
            // compute content's default. The trailing null fills the DefaultConstructorMarker
            // parameter.
            localConstructor.newInstance(
                content,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableTimelineLikeResponseAdapter.toJson(
            writer,
            value_.content,
        )
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(
            81,
            "GeneratedJsonAdapter(WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse)",
            "toString(...)",
        )
}
