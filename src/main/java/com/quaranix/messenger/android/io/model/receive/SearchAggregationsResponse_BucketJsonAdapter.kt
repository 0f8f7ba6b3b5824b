package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for SearchAggregationsResponse.Bucket; key is required, count falls back to 0 when absent.
 */
class SearchAggregationsResponse_BucketJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAggregationsResponse.Bucket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<SearchAggregationsResponse.Bucket>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SearchAggregationsResponse.Bucket").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchAggregationsResponse.Bucket {
        var key: String? = null
        var count: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchAggregationsResponse.Bucket(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                count = count as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchAggregationsResponse.Bucket> = this.constructorRef
                ?: SearchAggregationsResponse.Bucket::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                count,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchAggregationsResponse.Bucket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
