/*
 * Converts a SubCommentResponse to and from a JSON object whose only key is id. fromJson keeps the
 * last id it reads and skips every other key. It builds the response after the closing brace and
 * fails if id was null or never appeared. toJson rejects a null value and writes the id back under
 * the same key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubCommentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubCommentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The capacity of 40 is 21 characters of prefix, 18 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubCommentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubCommentResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws at once; an absent id falls through to the
                // missingProperty check below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubCommentResponse(
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubCommentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
