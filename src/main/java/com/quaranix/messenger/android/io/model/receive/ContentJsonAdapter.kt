/*
 * Converts a Content to and from a JSON object with three required keys, "language", "body" and
 * "teaser". The "teaser" value is a nested object handed to a Teaser adapter taken from Moshi.
 * fromJson gathers the values in a single pass and skips unknown keys. It then checks, after the
 * closing brace, that all three arrived before building the Content. toJson writes the three keys
 * back in the same order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

internal class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language", "body", "teaser")

    /**
     * Shared by "language" and "body", the two string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "language")

    private val teaserAdapter: JsonAdapter<Teaser> = moshi.adapter(Teaser::class.java, emptySet(),
        "teaser")

    override fun fromJson(reader: JsonReader): Content {
        reader.beginObject()
        var language: String? = null
        var body: String? = null
        var teaser: Teaser? = null
        while (reader.hasNext()) {
            // An unmatched name returns -1 and is left unread, so both it and its value are
            // skipped. A repeated key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw JsonDataExceptions.unexpectedNull("language", "language", reader)
                    }
                }

                1 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw JsonDataExceptions.unexpectedNull("body", "body", reader)
                    }
                }

                2 -> {
                    teaser = teaserAdapter.fromJson(reader)
                    // An explicit null teaser fails here with unexpectedNull, while an absent one
                    // is caught later by missingProperty. The two errors therefore tell a null key
                    // apart from a missing one.
                    if (teaser == null) {
                        throw JsonDataExceptions.unexpectedNull("teaser", "teaser", reader)
                    }
                }
            }
        }
        reader.endObject()
        val result: Content
        // The checks run in the order language, body, teaser, so only the first absent key is
        // reported. For example, {"body": "x"} fails naming "language".
        if (language == null) {
            throw JsonDataExceptions.missingProperty("language", "language", reader)
        } else {
            if (body == null) {
                throw JsonDataExceptions.missingProperty("body", "body", reader)
            } else {
                if (teaser == null) {
                    throw JsonDataExceptions.missingProperty("teaser", "teaser", reader)
                } else {
                    result = Content(
                        language = language,
                        body = body,
                        teaser = teaser
                    )
                    return result
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("teaser")
        teaserAdapter.toJson(writer, value.teaser)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of "GeneratedJsonAdapter(Content)": 21 + 7 + 1 characters.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Content")
            append(')')
        }
    }
}
