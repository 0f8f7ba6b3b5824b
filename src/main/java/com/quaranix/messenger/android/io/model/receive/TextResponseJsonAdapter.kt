/*
 * Converts between JSON objects and TextResponse, whose only field, text, may be absent or null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TextResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TextResponse").append(')')
    }

    /**
     * This method never fails on a missing or null text; both give a TextResponse with text null.
     * Every key other than text is skipped, so {"text":"hi","n":1} gives text "hi".
     */
    override fun fromJson(reader: JsonReader): TextResponse {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextResponse(
            text = text,
        )
    }

    /**
     * A null value throws NullPointerException. Otherwise the single text name is written, and its
     * value goes to nullableStringAdapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: TextResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
