package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts HRIntegrationStatusResponse to and from a JSON object with a string userId and a
 * boolean hrisIntegration, both required. The constructor looks up both field adapters from Moshi.
 * fromJson stores values as they appear, skips other keys, and rejects null or absent fields.
 * toJson writes userId, then hrisIntegration.
 */
class HRIntegrationStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HRIntegrationStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "hrisIntegration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hrisIntegration")

    override fun fromJson(reader: JsonReader): HRIntegrationStatusResponse {
        reader.beginObject()
        var userId: String? = null
        // Kept nullable so an absent key can be told apart from a real false value.
        var hrisIntegration: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)

                // A JSON null for this key is refused rather than turned into false.
                1 -> hrisIntegration = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hrisIntegration", "hrisIntegration", reader)
            }
        }
        reader.endObject()
        // If both fields are missing, the error names userId because its check runs first.
        return HRIntegrationStatusResponse(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            hrisIntegration = hrisIntegration
                ?: throw Util.missingProperty("hrisIntegration", "hrisIntegration", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HRIntegrationStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("hrisIntegration")
        booleanAdapter.toJson(writer, value_.hrisIntegration)
        writer.endObject()
    }

    /**
     * 49 is the length of the full string: 21 + 27 + 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("HRIntegrationStatusResponse")
        append(')')
    }
}
