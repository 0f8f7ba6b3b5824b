/*
 * Reads and writes WikiArticleTranslationResponse as a JSON object holding one required
 * "languageKey" string. fromJson skips any other key and rejects both an explicit null and a
 * missing key. toJson writes only that key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WikiArticleTranslationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WikiArticleTranslationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("languageKey")

    private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java,
            "languageKey", "adapter(...)")

    override fun toString(): String {
        return "GeneratedJsonAdapter(WikiArticleTranslationResponse)"
    }

    override fun fromJson(reader: JsonReader): WikiArticleTranslationResponse {
        // Stays null until the key is read; a repeated key overwrites the earlier value.
        var languageKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, during the read, with unexpectedNull.
                    languageKey =
                            stringAdapter.fromJson(reader)
                                    ?: throw JsonDataExceptions.unexpectedNull("languageKey", "languageKey", reader)
                }
            }
        }
        reader.endObject()
        // A null at this point means the key never appeared, which is reported as missingProperty,
        // separate from the explicit-null error above.
        return WikiArticleTranslationResponse(
                languageKey
                        ?: throw JsonDataExceptions
                                .missingProperty("languageKey", "languageKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WikiArticleTranslationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageKey")
        stringAdapter.toJson(writer, value_.languageKey)
        writer.endObject()
    }
}
