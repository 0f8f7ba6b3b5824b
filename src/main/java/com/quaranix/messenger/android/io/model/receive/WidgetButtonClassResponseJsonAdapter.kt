/*
 * Converts WidgetButtonClassResponse to and from a JSON object whose only known key is "btnClass".
 * There are no defaulted parameters, so no bit mask or reflection is needed. fromJson skips other
 * keys, throws on a null value or a missing key, and calls the constructor directly.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WidgetButtonClassResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetButtonClassResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("btnClass")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "btnClass")

  public override fun fromJson(reader: JsonReader): WidgetButtonClassResponse {
    var btnClass: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "btnClass" appears more than once, the last value read wins.
        0 -> btnClass = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "btnClass", "btnClass", reader)
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetButtonClassResponse(
        btnClass = btnClass ?: throw JsonDataExceptions.missingProperty("btnClass", "btnClass",
            reader)
    )
  }

  /**
   * Writing null throws here; wrap the adapter with nullSafe() to emit JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: WidgetButtonClassResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("btnClass")
    stringAdapter.toJson(writer, value_.btnClass)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the result: 21 for the prefix, 25 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WidgetButtonClassResponse").append(')')
    }
}
