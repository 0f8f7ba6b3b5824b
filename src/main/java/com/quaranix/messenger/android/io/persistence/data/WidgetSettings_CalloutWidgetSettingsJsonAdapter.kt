/*
 * Maps CalloutWidgetSettings to a JSON object with the keys hideMobile, text and calloutScreen and
 * back, using Moshi adapters fetched once at construction. toJson rejects a null value, then
 * writes the three keys in a fixed order. fromJson loops over the object's names, ignoring unknown
 * ones, and then builds the instance directly through its constructor.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WidgetSettings_CalloutWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalloutWidgetSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "text",
      "calloutScreen")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(), "hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "text")

  private val calloutAlertTypeAdapter: JsonAdapter<CalloutAlertType> =
      moshi.adapter<CalloutAlertType>(CalloutAlertType::class.java, setOf(), "calloutScreen")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"WidgetSettings.CalloutWidgetSettings"})"

  override fun toJson(writer: JsonWriter, value: CalloutWidgetSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    booleanAdapter.toJson(writer, value.hideMobile)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("calloutScreen")
    calloutAlertTypeAdapter.toJson(writer, value.calloutScreen)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CalloutWidgetSettings {
    var hideMobile: Boolean? = null
    var text: String? = null
    var calloutScreen: CalloutAlertType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // hideMobile follows the same split between null and missing as calloutScreen.
        0 -> hideMobile = booleanAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
        // Only text may be null or missing.
        1 -> text = nullableStringAdapter.fromJson(reader)
        // A null calloutScreen is rejected right here with unexpectedNull. A missing one is
        // noticed only after endObject and is reported as missingProperty.
        2 -> calloutScreen = calloutAlertTypeAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("calloutScreen", "calloutScreen", reader)
      }
    }
    reader.endObject()
    return CalloutWidgetSettings(
        hideMobile = hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile", reader),
        text = text,
        calloutScreen = calloutScreen ?: throw JsonDataExceptions.missingProperty("calloutScreen", "calloutScreen", reader)
    )
  }
}
