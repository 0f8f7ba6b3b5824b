/*
 * Reads and writes ForbiddenErrorResponse as a JSON object with a required string errorCode and an
 * optional numeric blockingTimeLeft. The field adapters come from Moshi once, in the constructor.
 * fromJson collects values by key, ignores unknown keys, and constructs the result only after
 * endObject. toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForbiddenErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ForbiddenErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "blockingTimeLeft")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * The boxed Long type is requested so the adapter can return null; a primitive long adapter
     * would not accept a JSON null here.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "blockingTimeLeft")

    override fun fromJson(reader: JsonReader): ForbiddenErrorResponse {
        reader.beginObject()
        var errorCode: String? = null
        var blockingTimeLeft: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here, while an absent key fails later at construction
                // with a missing-property error.
                0 -> errorCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)

                1 -> blockingTimeLeft = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ForbiddenErrorResponse(
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            blockingTimeLeft = blockingTimeLeft,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForbiddenErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("blockingTimeLeft")
        nullableLongAdapter.toJson(writer, value_.blockingTimeLeft)
        writer.endObject()
    }

    /**
     * 44 equals 21 characters of prefix, 22 of the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ForbiddenErrorResponse")
        append(')')
    }
}
