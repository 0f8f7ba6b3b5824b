/*
 * Reads and writes TranslationResponse as a JSON object with a required translation and a nullable
 * key. It calls the primary constructor directly, since no property has a default.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

internal class TranslationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TranslationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("translation", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "translation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "key")

    /**
     * 41 is the exact length of GeneratedJsonAdapter(TranslationResponse): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TranslationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TranslationResponse {
        var translation: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for translation fails here, and a repeated key keeps the
                // last value.
                0 -> translation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "translation", "translation", reader)
                // No mask is kept: an absent key simply stays null, which key accepts.
                1 -> key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent translation fails here, with missingProperty, after the whole object has
        // been read.
        return TranslationResponse(
            translation = translation ?: throw Util.missingProperty("translation", "translation", reader),
            key = key,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranslationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written, and whether a null key shows up depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("translation")
        stringAdapter.toJson(writer, value_.translation)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
