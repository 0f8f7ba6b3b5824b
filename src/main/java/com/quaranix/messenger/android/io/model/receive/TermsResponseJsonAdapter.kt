/*
 * Converts between JSON objects and TermsResponse. It rejects a null or absent id or language and
 * accepts either for title, text and url. fromJson routes each key, by its position in options, to
 * one of two string adapters and builds the object after endObject. toJson writes all five names
 * in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

internal class TermsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsResponse>() {
    /**
     * This order must match the branches in fromJson: 0 and 1 are the required fields, and 2 to 4
     * are the optional ones.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "language", "title", "text", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is built from the same String type as stringAdapter; the difference is that its
     * results are used without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TermsResponse").append(')')
    }

    /**
     * For example, {"id":"t1","language":"en","title":null} leaves title, text and url null.
     * Leaving out language instead throws missingProperty after endObject, while "language":null
     * throws unexpectedNull as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): TermsResponse {
        var id: String? = null
        var language: String? = null
        var title: String? = null
        var text: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    language = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("language", "language", reader)
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TermsResponse(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            language = language ?: throw JsonDataExceptions.missingProperty("language", "language", reader),
            title = title,
            text = text,
            url = url,
        )
    }

    /**
     * A null value throws NullPointerException. Null title, text or url values are passed on to
     * nullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: TermsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
