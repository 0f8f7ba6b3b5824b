/*
 * Reads and writes a LikeResponse as a JSON object with one "content" key, and hands the value to
 * a TimelineLikeResponse adapter from Moshi. fromJson records in a bit mask whether "content" was
 * seen. If it was, the constructor is called directly. If not, a defaults constructor found by
 * reflection is called so the class supplies its own default, and that constructor is cached in
 * constructorRef after the first lookup.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WebSocketResponse_TimelineLikeWebSocketResponse_LikeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableTimelineLikeResponseAdapter: JsonAdapter<TimelineLikeResponse?> =
        moshi.adapter<TimelineLikeResponse>(TimelineLikeResponse::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<LikeResponse>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse)"

    override fun fromJson(reader: JsonReader): LikeResponse {
        var result0: TimelineLikeResponse? = null
        // Each set bit marks a parameter not yet read; -1 starts with every bit set, and bit 0
        // stands for content.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableTimelineLikeResponseAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // reaches the constructor as null and does not fall back to the default;
                    // 0xffffffff - 1 is 0xfffffffe, which is -2 as an Int.
                    mask0 = mask0 and (0xffffffff - 1).toInt()
                }
            }
        }
        reader.endObject()
        // mask0 is -2 only when the "content" key was read at least once.
        return if (mask0 == (0xfffffffe).toInt()) {
            LikeResponse(
                content = result0
            )
        } else {
            // The arguments are the field, the mask and a marker; a mask with bit 0 still set
            // makes the constructor use its default for content.
            val localConstructor: Constructor<LikeResponse> = this.constructorRef ?:
                com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse::class.java.getDeclaredConstructor(TimelineLikeResponse::class.java, Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                result0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LikeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableTimelineLikeResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
