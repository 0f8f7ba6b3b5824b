/*
 * Converts HeadlineResponse to and from a one-key JSON object holding a string size. fromJson
 * skips any other keys and fails when size is null or never appears. toJson writes only the size
 * key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeadlineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeadlineResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("size")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "size")

    override fun fromJson(reader: JsonReader): HeadlineResponse {
        reader.beginObject()
        var size: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped, name first and then value, so the loop can reach the next
            // key or the end of the object.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> size = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
            }
        }
        reader.endObject()
        return HeadlineResponse(
            size = size ?: throw Util.missingProperty("size", "size", reader),
        )
    }

    /**
     * Null input throws; callers that need null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HeadlineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    /**
     * 38 is 21 for the prefix, 16 for HeadlineResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("HeadlineResponse")
        append(')')
    }
}
