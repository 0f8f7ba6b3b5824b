/*
 * Converts StoryContent to and from JSON with Moshi, requiring both language and content. fromJson
 * reads keys in any order, skips unknown ones and throws as soon as either holds null. After the
 * closing brace it throws if either never appeared. toJson writes language, then content. A single
 * String adapter serves both fields.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/** @noinspection ALL*/
public class StoryContentJsonAdapter(moshi: Moshi) : JsonAdapter<StoryContent>() {
    /**
     * Order here gives selectName's indexes: 0 is language, 1 is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    override fun toString(): String = "GeneratedJsonAdapter(StoryContent)"

    override fun fromJson(reader: JsonReader): StoryContent {
        reader.beginObject()
        var language: String? = null
        var content: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }

                0 -> language = stringAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("language", "language", reader)

                1 -> content = stringAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("content", "content", reader)
            }
        }
        reader.endObject()
        // For {"language":"en"}, content is still null here, so building the result throws
        // missingProperty for content.
        return StoryContent(
            language = language ?: throw JsonDataExceptions.missingProperty("language", "language", reader),
            content = content ?: throw JsonDataExceptions.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoryContent?) {
        // Null input throws instead of writing JSON null; use nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
