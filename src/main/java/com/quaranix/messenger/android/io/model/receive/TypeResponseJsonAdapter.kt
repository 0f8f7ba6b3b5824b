/*
 * Reads and writes TypeResponse as a JSON object with the keys key and count, both required and
 * non-null. fromJson collects them in any order, skips unknown keys and checks for absence only
 * after the object closes; toJson writes key and then count.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypeResponse>() {

    private val options: JsonReader.Options = 
        JsonReader.Options.of("key", "count")

    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter(String::class.java, emptySet(), "key")

    private val intAdapter: JsonAdapter<Int> = 
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    override fun fromJson(reader: JsonReader): TypeResponse {
        var key: String? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run after endObject, so e.g. {"key":"a"} is consumed fully and then fails on
        // count, while {"key":null} fails earlier inside the loop.
        return TypeResponse(
            key ?: throw Util.missingProperty("key", "key", reader),
            count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    /**
     * A null top-level value is rejected here rather than written as JSON null, unlike the
     * nullable field adapters.
     */
    override fun toJson(writer: JsonWriter, response: TypeResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, response.key)
        writer.name("count")
        intAdapter.toJson(writer, response.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TypeResponse)"
}
