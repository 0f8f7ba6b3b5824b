/*
 * Reads and writes ButtonWidgetSettings as a JSON object with the keys hideMobile, text, url and
 * buttonType, each value going through a Moshi adapter obtained once when this adapter is built.
 * Field names are matched in any order, unknown ones are skipped, and a key that appears twice
 * keeps its last value. hideMobile and buttonType are required: an explicit null fails inside the
 * loop with unexpectedNull, while an absent key fails at construction with missingProperty.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WidgetSettings_ButtonWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ButtonWidgetSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "text", "url",
      "buttonType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(), "hideMobile")

  /**
   * Shared by text and url; either may be null or absent, and then it stays null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "text")

  private val buttonTypeAdapter: JsonAdapter<ButtonType> =
      moshi.adapter<ButtonType>(ButtonType::class.java, setOf(), "buttonType")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"WidgetSettings.ButtonWidgetSettings"})"

  override fun toJson(writer: JsonWriter, value: ButtonWidgetSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    booleanAdapter.toJson(writer, value.hideMobile)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("buttonType")
    buttonTypeAdapter.toJson(writer, value.buttonType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ButtonWidgetSettings {
    var hideMobile: Boolean? = null
    var text: String? = null
    var url: String? = null
    var buttonType: ButtonType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed, in which case
      // both the name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> hideMobile = booleanAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> buttonType = buttonTypeAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("buttonType", "buttonType", reader)
      }
    }
    reader.endObject()
    // There is no default-argument path here, so every constructor parameter is passed directly.
    return ButtonWidgetSettings(
        hideMobile = hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile", reader),
        text = text,
        url = url,
        buttonType = buttonType ?: throw JsonDataExceptions.missingProperty("buttonType", "buttonType", reader)
    )
  }
}
