/*
 * Converts between JSON objects and SenderTarget, reading the keys name and params and skipping
 * all others. Both fields are nullable, so an empty object yields SenderTarget(name = null, params
 * = null), and toJson writes both keys back in the same order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SenderTargetJsonAdapter(moshi: Moshi) : JsonAdapter<SenderTarget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * A params object is parsed by the adapter Moshi returns for SenderTargetParams, declared
     * nullable here like the field it fills.
     */
    private val nullableSenderTargetParamsAdapter: JsonAdapter<SenderTargetParams?> = moshi.adapter(SenderTargetParams::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): SenderTarget {
        var name: String? = null
        var params: SenderTargetParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> params = nullableSenderTargetParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SenderTarget(
            name = name,
            params = params
        )
    }

    /**
     * Only the two fields inside may be null; a null SenderTarget itself is refused.
     */
    override fun toJson(writer: JsonWriter, value: SenderTarget?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("params")
        nullableSenderTargetParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SenderTarget)"
    }
}
