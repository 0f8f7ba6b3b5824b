/*
 * Converts the settings object of a headline widget between JSON and
 * HeadlineWidgetSettingsResponse. Only _headline is required: an explicit null throws during the
 * scan, and an absent name throws after endObject. _hideMobile and text accept either null or
 * absence and then stay null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class HeadlineWidgetSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeadlineWidgetSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "text", "_headline")

  /**
   * Boolean::class.javaObjectType asks for the boxed java.lang.Boolean, so the adapter can yield
   * null instead of failing on a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "_hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val headlineResponseAdapter: JsonAdapter<HeadlineResponse> =
      moshi.adapter(HeadlineResponse::class.java, emptySet(),
      "_headline")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("HeadlineWidgetSettingsResponse").append(')') }

  override fun fromJson(reader: JsonReader): HeadlineWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var text: String? = null
    var _headline: HeadlineResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here leaves _hideMobile null, which is also the result when the name never
        // appears.
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> _headline = headlineResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("_headline",
            "_headline", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeadlineWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        text = text,
        _headline = _headline ?: throw JsonDataExceptions.missingProperty("_headline", "_headline", reader)
    )
  }

  /**
   * Always emits _hideMobile and text even when they are null; whether null values reach the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HeadlineWidgetSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_hideMobile")
    nullableBooleanAdapter.toJson(writer, value_._hideMobile)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("_headline")
    headlineResponseAdapter.toJson(writer, value_._headline)
    writer.endObject()
  }
}
