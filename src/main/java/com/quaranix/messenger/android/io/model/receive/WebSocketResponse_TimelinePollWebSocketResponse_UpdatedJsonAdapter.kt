/*
 * Reads and writes a poll Updated value as a JSON object whose "content" key holds a map from
 * string to int, parsed by a Moshi map adapter built from a parameterized type. "content" may be
 * absent, and then a reflected defaults constructor lets the class supply its default. It may not
 * be JSON null. The reflected constructor is cached in constructorRef.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelinePollWebSocketResponse.Updated
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WebSocketResponse_TimelinePollWebSocketResponse_UpdatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Updated>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * Int::class.javaObjectType gives the boxed Integer, because map values must be objects.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java,
            Int::class.javaObjectType), emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<Updated>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(WebSocketResponse.TimelinePollWebSocketResponse.Updated)"

    override fun fromJson(reader: JsonReader): Updated {
        var result0: Map<String, Int>? = null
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
                    // An explicit JSON null fails here with unexpectedNull and never reaches the
                    // non-null field.
                    result0 = mapOfStringIntAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("content", "content", reader)

                    // Bit 0 is cleared only after a non-null map is stored, which turns -1 into
                    // -2.
                    mask0 = mask0 and (0xffffffff - 1).toInt()
                }
            }
        }
        reader.endObject()
        // When mask0 is -2 a non-null map was read, so the cast of result0 below holds.
        return if (mask0 == (0xfffffffe).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Updated(
                content = result0 as Map<String, Int>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Updated> = this.constructorRef ?:
                    Updated::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // This branch runs when "content" was absent: result0 is null and mask0 is -1, so bit
            // 0 tells the constructor to use its default, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                result0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Updated?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        mapOfStringIntAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
