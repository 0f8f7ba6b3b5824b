/*
 * Reads and writes ButtonWidgetResponse JSON objects with Moshi's streaming API. The constructor
 * looks up one adapter per value type, so id, key and slot share a single string adapter. Settings
 * are handed to the ButtonWidgetSettingsResponse adapter. fromJson accepts keys in any order and
 * ignores unknown ones. When a key repeats, the last value wins. All five fields are required and
 * must be non-null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ButtonWidgetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonWidgetResponse>() {
  /**
   * Positions 0 to 4 are the branch numbers that fromJson switches on, so reordering or inserting
   * names here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot",
      "priority", "settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "priority")

  private val buttonWidgetSettingsResponseAdapter: JsonAdapter<ButtonWidgetSettingsResponse> =
      moshi.adapter(ButtonWidgetSettingsResponse::class.java, emptySet(), "settings")

  override fun fromJson(reader: JsonReader): ButtonWidgetResponse {
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    // Boxed Int so that an absent priority can be told apart from a real 0.
    var priority: Int? = null
    var settings: ButtonWidgetSettingsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        2 -> slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot",
            reader)
        3 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        4 -> settings = buttonWidgetSettingsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settings", "settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run after endObject, so a payload like {"id":"a"} is read to the end and
    // then fails on key, the first absent field checked.
    return ButtonWidgetResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ButtonWidgetResponse?) {
    // Null is rejected here rather than written; callers who want null output need the nullSafe
    // wrapper.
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
    buttonWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ButtonWidgetResponse").append(')') }
}
