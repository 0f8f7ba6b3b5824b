/*
 * Converts WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse to and from a JSON
 * object with a single string key, "content". fromJson clears a bit in mask0 when that key is
 * read. After the object ends, the mask selects either the plain constructor or the Kotlin
 * defaults constructor, found reflectively once and then kept in constructorRef. toJson emits
 * "content" from the value's property.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class WebSocketResponse_TimelineLikeWebSocketResponse_ItemReportedResponseJsonAdapter(moshi:
        Moshi) :
    JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse>() {
    /**
     * Unlisted names return -1 from selectName and are skipped together with their values, so
     * extra fields in the message are ignored.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    @Volatile
    private var constructorRef:
            Constructor<WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse>? =
            null

    override fun fromJson(reader: JsonReader):
            WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse {
        var content: String? = null
        // Every bit starts set, meaning "use the default"; only bit 0 is ever cleared, since there
        // is one parameter.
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
                    // For example, -1 and ~1 gives 0xfffffffe, which is -2 as an Int; a JSON null
                    // value clears the bit the same way.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Equal to -2 only when "content" was read, so the ordinary constructor gets the parsed
        // value, which may be null.
        if (mask0 == 0xfffffffe.toInt()) {
            return WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse(
                content = content
            )
        } else {
            // The cached constructor avoids a reflective lookup on every message that omits
            // "content"; concurrent first calls may each look it up and store it.
            val localConstructor:
                    Constructor<WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse> =
                this.constructorRef ?:
                    WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Bit 0 still set in mask0 tells this constructor to ignore the passed null and use
            // the declared default for content.
            return localConstructor.newInstance(
                content,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse"})"
}
