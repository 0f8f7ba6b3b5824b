/*
 * Reads and writes a WidgetLayoutSettingsResponse, whose only field "rows" is a list of
 * WidgetRowResponse handled by a list adapter from the Moshi instance. A missing "rows" key or a
 * JSON null for it fails. An empty array yields an empty list.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class WidgetLayoutSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetLayoutSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rows")

  private val listOfWidgetRowResponseAdapter: JsonAdapter<List<WidgetRowResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WidgetRowResponse::class.java),
      emptySet(), "rows")

  public override fun fromJson(reader: JsonReader): WidgetLayoutSettingsResponse {
    var rows: List<WidgetRowResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> rows = listOfWidgetRowResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rows", "rows", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required-field check, so the check runs only after every key
    // has been seen, since keys may arrive in any order.
    reader.endObject()
    return WidgetLayoutSettingsResponse(
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetLayoutSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows")
    listOfWidgetRowResponseAdapter.toJson(writer, value_.rows)
    writer.endObject()
  }

  /**
   * Capacity 50 = a 21-character prefix + a 28-character class name + 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WidgetLayoutSettingsResponse").append(')') }
}
