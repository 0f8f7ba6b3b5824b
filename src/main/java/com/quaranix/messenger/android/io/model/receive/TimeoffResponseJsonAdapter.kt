/*
 * Reads and writes TimeoffResponse as a JSON object with the keys next, previous and content, all
 * nullable. fromJson finds each key by its index in options and clears a bit in mask0 for each key
 * it reads. If all three keys appeared it calls the primary constructor, otherwise a cached
 * reflective defaults constructor. toJson writes the three keys back in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Constructor

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class TimeoffResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimeoffResponse>() {
    @Volatile private var constructorRef:
            Constructor<TimeoffResponse>? =
            null

    private val options: JsonReader.Options = JsonReader.Options.of("next", "previous", "content")

    /**
     * One adapter serves both next and previous, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "next"
    )

    private val nullableListOfTimeoffContentAdapter: JsonAdapter<List<TimeoffContent>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                TimeoffContent::class.java), emptySet(), "content")

    /**
     * The capacity 37 is the exact length of GeneratedJsonAdapter(TimeoffResponse): 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TimeoffResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeoffResponse {
        var next: String? = null
        var previous: String? = null
        var content: List<TimeoffContent>? = null
        // Starts with every bit set. Bit 0, 1 or 2 is cleared when next, previous or content is
        // read, even when its value is JSON null, and a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    content = nullableListOfTimeoffContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. Example: if only next is present the mask
        // is 0xfffffffe, so the else branch passes that mask and previous and content take their
        // declared defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters, use the primary constructor
            return TimeoffResponse(
                next = next,
                previous = previous,
                content = content
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = TimeoffResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                next,
                previous,
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeoffResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("content")
        nullableListOfTimeoffContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
