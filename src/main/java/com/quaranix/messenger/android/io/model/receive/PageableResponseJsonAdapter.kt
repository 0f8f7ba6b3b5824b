/*
 * Reads and writes PageableResponse as a JSON object with a single required pageNumber key,
 * through a Moshi Long adapter; other keys are skipped.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class PageableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PageableResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageNumber")

    /**
     * Plain Long adapter, used both for reading and writing pageNumber.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "pageNumber")

    /**
     * An explicit JSON null fails at once with unexpectedNull, while a missing pageNumber fails
     * with missingProperty after the whole object is consumed; a repeated key keeps the last
     * value.
     */
    override fun fromJson(reader: JsonReader): PageableResponse {
        var pageNumber: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageNumber = longAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("pageNumber", "pageNumber", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PageableResponse(
            pageNumber = pageNumber ?: throw JsonDataExceptions.missingProperty("pageNumber", "pageNumber", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PageableResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNumber")
        longAdapter.toJson(writer, value_.pageNumber)
        writer.endObject()
    }

    /**
     * The capacity of 38 matches the text length.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(PageableResponse)") }
}
