/*
 * Converts ForbiddenErrorPollWidgetResponse to and from a JSON object with the keys errorStatus
 * and message. The constructor asks the given Moshi for the String adapters once, and fromJson and
 * toJson reuse them on every call. Reading fills nullable locals in whatever order the keys arrive
 * and skips unknown keys. The data class is built only after the object closes, so a missing or
 * null errorStatus fails, while message may be absent or null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForbiddenErrorPollWidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForbiddenErrorPollWidgetResponse>() {
    /**
     * The indexes match the when branches in fromJson: 0 is errorStatus and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorStatus", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ForbiddenErrorPollWidgetResponse {
        reader.beginObject()
        var errorStatus: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> errorStatus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorStatus", "errorStatus", reader)

                1 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ForbiddenErrorPollWidgetResponse(
            errorStatus = errorStatus ?: throw Util.missingProperty("errorStatus", "errorStatus", reader),
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForbiddenErrorPollWidgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorStatus")
        stringAdapter.toJson(writer, value_.errorStatus)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the result: 21 characters of prefix, 32 of the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("ForbiddenErrorPollWidgetResponse")
        append(')')
    }
}
