/*
 * Reads and writes BlogArticleTranslationResponse as a JSON object with one string field,
 * languageKey, and ignores any other names when reading.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BlogArticleTranslationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BlogArticleTranslationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("languageKey")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "languageKey")

  public override fun fromJson(reader: JsonReader): BlogArticleTranslationResponse {
    var languageKey: String? = null
    // fromJson expects the reader to be positioned at the start of an object; any other value
    // makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here fails at once with unexpectedNull. An absent key is only detected
            // after the object ends, and missingProperty reports it.
            languageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageKey",
                "languageKey", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlogArticleTranslationResponse(
        languageKey = languageKey ?: throw Util.missingProperty("languageKey", "languageKey",
            reader))
  }

  public override fun toJson(writer: JsonWriter, value: BlogArticleTranslationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("languageKey")
    stringAdapter.toJson(writer, value.languageKey)
    writer.endObject()
  }

  /**
   * Capacity 52 covers the 21-character prefix, the 30-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BlogArticleTranslationResponse").append(')')
    }
}
