/*
 * Serializes CodeWidgetSettings as a JSON object holding hideMobile and three optional text fields
 * (jsContent, cssContent and htmlContent), and parses it back. One Boolean adapter and one
 * nullable String adapter, both resolved at construction, serve all four fields. Parsing ignores
 * unknown names and requires only hideMobile, which must be present and not null.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WidgetSettings_CodeWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CodeWidgetSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "jsContent",
      "cssContent", "htmlContent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(), "hideMobile")

  /**
   * Used for jsContent, cssContent and htmlContent alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "jsContent")

  override fun toString(): String = "GeneratedJsonAdapter(${"WidgetSettings.CodeWidgetSettings"})"

  override fun toJson(writer: JsonWriter, value: CodeWidgetSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    booleanAdapter.toJson(writer, value.hideMobile)
    writer.name("jsContent")
    nullableStringAdapter.toJson(writer, value.jsContent)
    writer.name("cssContent")
    nullableStringAdapter.toJson(writer, value.cssContent)
    writer.name("htmlContent")
    nullableStringAdapter.toJson(writer, value.htmlContent)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CodeWidgetSettings {
    var hideMobile: Boolean? = null
    var jsContent: String? = null
    var cssContent: String? = null
    var htmlContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: 0 is hideMobile, 1 is jsContent, 2 is cssContent and 3
      // is htmlContent; -1 means the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> hideMobile = booleanAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
        1 -> jsContent = nullableStringAdapter.fromJson(reader)
        2 -> cssContent = nullableStringAdapter.fromJson(reader)
        3 -> htmlContent = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The arguments are named, so it does not matter that their order differs from the JSON key
    // order. A missing string field simply stays null.
    return CodeWidgetSettings(
        jsContent = jsContent,
        cssContent = cssContent,
        htmlContent = htmlContent,
        hideMobile = hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile", reader)
    )
  }
}
