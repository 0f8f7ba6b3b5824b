/*
 * Reads and writes WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared as a JSON object
 * with one string key, "content". fromJson keeps mask0 to note whether the key appeared. That lets
 * an omitted key fall back to the class's own default through the Kotlin defaults constructor,
 * looked up reflectively on first use and kept in constructorRef. toJson writes the key back.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class WebSocketResponse_TimelineLikeWebSocketResponse_ItemSharedJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    /**
     * Shared by every fromJson call on this adapter; volatile so a constructor cached by one
     * thread can be reused by the others.
     */
    @Volatile
    private var constructorRef:
            Constructor<WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared>? = null

    override fun fromJson(reader: JsonReader):
            WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared {
        var content: String? = null
        // -1 sets all bits; bit 0 stands for content, and a set bit means "not supplied".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    // Any occurrence of the key, even with a null value, clears bit 0; duplicates
                    // keep the last value.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 (0xfffffffe) means content was supplied; otherwise mask0 is still -1 and the default
        // must come from the class.
        if (mask0 == 0xfffffffe.toInt()) {
            return WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared(
                content = content
            )
        } else {
            val localConstructor:
                    Constructor<WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared> =
                this.constructorRef  ?:
                    WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The null last argument fills the marker parameter that distinguishes this
            // constructor.
            return localConstructor.newInstance(
                content,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared?) {
        // Null is rejected because value.content is read below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared"})"
}
