/*
 * Converts JSON objects with id, key, slot, priority and settings to HeadlineWidgetResponse and
 * back, using Moshi. The field adapters are looked up once from the Moshi instance in the
 * constructor and are reused for every read and write. The settings value is handed to whatever
 * adapter Moshi returns for HeadlineWidgetSettingsResponse. Reading needs all five names with
 * non-null values, and any unknown names are skipped.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class HeadlineWidgetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeadlineWidgetResponse>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priority")

  private val headlineWidgetSettingsResponseAdapter: JsonAdapter<HeadlineWidgetSettingsResponse> =
      moshi.adapter(HeadlineWidgetSettingsResponse::class.java, emptySet(), "settings")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HeadlineWidgetResponse").append(')') }

  /**
   * Collects each field into a nullable local while scanning the object and builds the response
   * only after endObject, so fields may arrive in any order. If a name repeats, its later value
   * replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): HeadlineWidgetResponse {
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    var priority: Int? = null
    var settings: HeadlineWidgetSettingsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while an absent name is caught only after the
        // loop, by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("key", "key", reader)
        2 -> slot = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("slot", "slot", reader)
        3 -> priority = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("priority", "priority",
            reader)
        4 -> settings = headlineWidgetSettingsResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("settings", "settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeadlineWidgetResponse(
        id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        key = key ?: throw JsonDataExceptions.missingProperty("key", "key", reader),
        slot = slot ?: throw JsonDataExceptions.missingProperty("slot", "slot", reader),
        priority = priority ?: throw JsonDataExceptions.missingProperty("priority", "priority", reader),
        settings = settings ?: throw JsonDataExceptions.missingProperty("settings", "settings", reader)
    )
  }

  /**
   * Writes all five names in a fixed order, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: HeadlineWidgetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("slot")
    stringAdapter.toJson(writer, value_.slot)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("settings")
    headlineWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }
}
