/*
 * Reads and writes WidgetCallOutClassResponse as a JSON object whose only known key is
 * "alertClass", and skips any other keys. The value must be present and non-null, so fromJson
 * throws an unexpected-null or missing-property error when it is not, and otherwise calls the
 * constructor directly.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WidgetCallOutClassResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetCallOutClassResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alertClass")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alertClass")

  public override fun fromJson(reader: JsonReader): WidgetCallOutClassResponse {
    var alertClass: String? = null
    // beginObject throws if the next token is not an object, so a bare string or array is rejected
    // here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> alertClass = stringAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("alertClass", "alertClass", reader)
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetCallOutClassResponse(
        alertClass = alertClass ?: throw JsonDataExceptions.missingProperty("alertClass",
            "alertClass", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetCallOutClassResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertClass")
    stringAdapter.toJson(writer, value_.alertClass)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the result: 21 for the prefix, 26 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WidgetCallOutClassResponse").append(')')
    }
}
