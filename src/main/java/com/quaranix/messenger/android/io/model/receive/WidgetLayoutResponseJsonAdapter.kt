/*
 * Maps a JSON object with "name", "settings" and "widgets" to a WidgetLayoutResponse and back.
 * Each field's adapter is fetched from the Moshi instance when this adapter is built, so the
 * adapters for WidgetLayoutSettingsResponse and for lists of WidgetResponse must be resolvable at
 * that point. Nested values are parsed and written by delegating to those adapters. All three
 * fields are required and non-null.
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
public class WidgetLayoutResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetLayoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "settings", "widgets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val widgetLayoutSettingsResponseAdapter: JsonAdapter<WidgetLayoutSettingsResponse> =
      moshi.adapter(WidgetLayoutSettingsResponse::class.java, emptySet(), "settings")

  /**
   * Built as the parameterized type Map<String, List<WidgetResponse>> so that Moshi can pick map
   * and list adapters with WidgetResponse elements. An empty object or empty lists pass; only a
   * null value or a missing key fails.
   */
  private val mapOfStringListOfWidgetResponseAdapter:
      JsonAdapter<Map<String, List<WidgetResponse>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, WidgetResponse::class.java)), emptySet(),
      "widgets")

  public override fun fromJson(reader: JsonReader): WidgetLayoutResponse {
    var name: String? = null
    var settings: WidgetLayoutSettingsResponse? = null
    var widgets: Map<String, List<WidgetResponse>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> settings = widgetLayoutSettingsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("settings", "settings", reader)
        2 -> widgets = mapOfStringListOfWidgetResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("widgets", "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes nothing when it returns -1, so the name must be skipped before its
          // value. The value, including any nested object or array, is then discarded whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetLayoutResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetLayoutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("settings")
    widgetLayoutSettingsResponseAdapter.toJson(writer, value_.settings)
    writer.name("widgets")
    mapOfStringListOfWidgetResponseAdapter.toJson(writer, value_.widgets)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length of the result: a 21-character prefix, a 20-character class
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WidgetLayoutResponse").append(')') }
}
