/*
 * Converts ResetPasswordRequest to and from a JSON object whose only field is username. fromJson
 * skips every other key, throws on a null username and throws again if the key never appears;
 * toJson writes the single field.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(),
        "username"
    )

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        reader.beginObject()

        var username: String? = null

        // If username appears twice, the later value wins because each read overwrites the
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw JsonDataExceptions.unexpectedNull("username", "username", reader)
                    }
                }
            }
        }

        reader.endObject()

        // An empty object {} reaches here with username still null and fails with a
        // missing-property error.
        return ResetPasswordRequest(
                username = username ?: throw JsonDataExceptions.missingProperty("username", "username", reader)
        )
    }

    /**
     * Null input throws instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.endObject()
    }

    override fun toString(): String {
        return AdapterUtils.buildString(42, "GeneratedJsonAdapter(ResetPasswordRequest)", "toString(...)")
    }
}
