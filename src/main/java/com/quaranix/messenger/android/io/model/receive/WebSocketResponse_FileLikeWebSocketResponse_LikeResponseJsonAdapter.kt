/*
 * Reads and writes WebSocketResponse.FileLikeWebSocketResponse.LikeResponse as a JSON object whose
 * only known key is "content", which the TimelineLikeResponse adapter from Moshi decodes. While
 * parsing, fromJson tracks in mask0 whether that key was seen. Once the object is closed, it
 * either calls the normal constructor or passes the mask to the Kotlin defaults constructor. That
 * constructor is fetched by reflection on first need and cached in constructorRef.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class WebSocketResponse_FileLikeWebSocketResponse_LikeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.FileLikeWebSocketResponse.LikeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableTimelineLikeResponseAdapter: JsonAdapter<TimelineLikeResponse?> =
        moshi.adapter<TimelineLikeResponse>(TimelineLikeResponse::class.java, emptySet(), "content")

    /**
     * Volatile so that a constructor stored by one thread is visible to the others; it stays null
     * until a message without "content" arrives.
     */
    @Volatile
    private var constructorRef:
            Constructor<WebSocketResponse.FileLikeWebSocketResponse.LikeResponse>? = null

    override fun fromJson(reader: JsonReader):
            WebSocketResponse.FileLikeWebSocketResponse.LikeResponse {
        var content: TimelineLikeResponse? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "content" key overwrites the earlier value. Clearing the already
                    // cleared bit changes nothing, so the last occurrence wins.
                    content = nullableTimelineLikeResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"content":{...}} leaves mask0 at -2 and takes this branch. {} leaves -1,
        // so the else branch lets the class default fill content.
        if (mask0 == 0xfffffffe.toInt()) {
            return WebSocketResponse.FileLikeWebSocketResponse.LikeResponse(
                content = content
            )
        } else {
            val localConstructor:
                    Constructor<WebSocketResponse.FileLikeWebSocketResponse.LikeResponse> =
                this.constructorRef ?:
                    WebSocketResponse.FileLikeWebSocketResponse.LikeResponse::class.java.getDeclaredConstructor(TimelineLikeResponse::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef  = it }
            // The arguments are the read value (null when absent), the mask whose set bits pick
            // defaults, and null for the marker parameter.
            return localConstructor.newInstance(
                content,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: WebSocketResponse.FileLikeWebSocketResponse.LikeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableTimelineLikeResponseAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"WebSocketResponse.FileLikeWebSocketResponse.LikeResponse"})"
}
