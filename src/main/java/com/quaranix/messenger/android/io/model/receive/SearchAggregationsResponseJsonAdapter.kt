package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for SearchAggregationsResponse; type (the buckets) may be absent or null.
 */
class SearchAggregationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAggregationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val nullableListOfBucketAdapter: JsonAdapter<List<SearchAggregationsResponse.Bucket>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchAggregationsResponse.Bucket::class.java),
            emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<SearchAggregationsResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SearchAggregationsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchAggregationsResponse {
        var type: List<SearchAggregationsResponse.Bucket>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableListOfBucketAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchAggregationsResponse(type = type)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchAggregationsResponse> = this.constructorRef
                ?: SearchAggregationsResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchAggregationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableListOfBucketAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
