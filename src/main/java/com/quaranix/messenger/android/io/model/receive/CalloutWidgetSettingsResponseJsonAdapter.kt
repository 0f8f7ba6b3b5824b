/*
 * Reads and writes CalloutWidgetSettingsResponse as a JSON object with the keys "_hideMobile",
 * "md_text" and "_callout", using adapters fetched once from the Moshi instance at construction.
 * fromJson matches each key to its index in options and passes the value to that field's adapter.
 * The first two fields may be absent or null, but "_callout" must be present and non-null or
 * parsing throws. toJson writes all three keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalloutWidgetSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CalloutWidgetSettingsResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "_hideMobile", 1 is
   * "md_text" and 2 is "_callout".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile",
      "md_text", "_callout")

  /**
   * The boxed Boolean type is used so that a JSON null becomes a Kotlin null instead of failing as
   * a primitive boolean would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "md_text")

  private val widgetCallOutClassResponseAdapter: JsonAdapter<WidgetCallOutClassResponse> =
      moshi.adapter(WidgetCallOutClassResponse::class.java, emptySet(), "_callout")

  override fun fromJson(reader: JsonReader): CalloutWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var md_text: String? = null
    var _callout: WidgetCallOutClassResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        1 -> md_text = nullableStringAdapter.fromJson(reader)
        // A JSON null for "_callout" throws here, while a key that never appears is caught after
        // the loop by missingProperty.
        2 -> _callout = widgetCallOutClassResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("_callout", "_callout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the reader is left at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CalloutWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        md_text = md_text,
        _callout = _callout ?: throw Util.missingProperty("_callout", "_callout",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CalloutWidgetSettingsResponse?) {
    // Null is rejected outright, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_hideMobile")
    nullableBooleanAdapter.toJson(writer, value_._hideMobile)
    writer.name("md_text")
    nullableStringAdapter.toJson(writer, value_.md_text)
    writer.name("_callout")
    widgetCallOutClassResponseAdapter.toJson(writer, value_._callout)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CalloutWidgetSettingsResponse").append(')')
    }
}
