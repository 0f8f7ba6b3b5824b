/*
 * Converts a PodcastLanguagesResponse to and from a JSON object with a required string language
 * and a required boolean default. Keys are matched by their index in the option table and unknown
 * keys are skipped. A null or missing value for either key makes fromJson throw.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util as JsonDataExceptions

class PodcastLanguagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastLanguagesResponse>() {
    private val options = JsonReader.Options.of("language", "default")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "language")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "default")

    override fun toString() = "GeneratedJsonAdapter(PodcastLanguagesResponse)"

    override fun fromJson(reader: JsonReader): PodcastLanguagesResponse {
        var language: String? = null
        var default: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is language and index 1 is default, following the option list above.
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("language", "language", reader)
                1 -> default = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("default", "default", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"language":"en"} reads without error in the loop but fails here because
        // default is missing. {"language":"en","default":true} builds the object.
        return PodcastLanguagesResponse(
            language ?: throw JsonDataExceptions.missingProperty("language", "language", reader),
            default ?: throw JsonDataExceptions.missingProperty("default", "default", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PodcastLanguagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("default")
        booleanAdapter.toJson(writer, value_.default)
        writer.endObject()
    }
}
