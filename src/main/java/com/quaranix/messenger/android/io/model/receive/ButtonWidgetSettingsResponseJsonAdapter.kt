/*
 * Maps the button widget's settings object to and from JSON with Moshi. fromJson gathers the four
 * fields into locals during one pass over the object, ignoring unknown keys, and then constructs
 * ButtonWidgetSettingsResponse. _hideMobile, text and _url may be absent or null, but _button must
 * be present and non-null. text and _url share one nullable string adapter. toJson emits every key
 * in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ButtonWidgetSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonWidgetSettingsResponse>() {
  /**
   * Index order must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "text", "_url",
      "_button")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val widgetButtonClassResponseAdapter: JsonAdapter<WidgetButtonClassResponse> =
      moshi.adapter(WidgetButtonClassResponse::class.java, emptySet(), "_button")

  override fun fromJson(reader: JsonReader): ButtonWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var text: String? = null
    var _url: String? = null
    var _button: WidgetButtonClassResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        // This uses the same adapter as text: a JSON null and a missing _url both end up as null.
        2 -> _url = nullableStringAdapter.fromJson(reader)
        3 -> _button = widgetButtonClassResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("_button", "_button", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ButtonWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        text = text,
        _url = _url,
        _button = _button ?: throw Util.missingProperty("_button", "_button", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ButtonWidgetSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_hideMobile")
    // A null property is passed to the writer as a JSON null; whether the key appears in the
    // output depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_._hideMobile)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("_url")
    nullableStringAdapter.toJson(writer, value_._url)
    writer.name("_button")
    widgetButtonClassResponseAdapter.toJson(writer, value_._button)
    writer.endObject()
  }

  /**
   * Capacity 50 is the exact built length: 21 + 28 + 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ButtonWidgetSettingsResponse").append(')') }
}
