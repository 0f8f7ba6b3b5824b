/*
 * Converts CalloutWidgetResponse to and from JSON through Moshi's streaming reader and writer.
 * Adapters for String, Int and CalloutWidgetSettingsResponse are obtained once from the Moshi
 * instance and reused, and the string adapter serves id, key and slot. fromJson scans the object
 * once and skips unknown keys. A repeated key keeps its last value. The result is built only after
 * endObject, and reading fails if any of the five fields was never seen.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalloutWidgetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CalloutWidgetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot",
      "priority", "settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "priority")

  private val calloutWidgetSettingsResponseAdapter: JsonAdapter<CalloutWidgetSettingsResponse> =
      moshi.adapter(CalloutWidgetSettingsResponse::class.java, emptySet(), "settings")

  override fun fromJson(reader: JsonReader): CalloutWidgetResponse {
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    var priority: Int? = null
    var settings: CalloutWidgetSettingsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once, naming the field and the reader's path,
        // instead of waiting for the missing-field check.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        2 -> slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot",
            reader)
        3 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        4 -> settings = calloutWidgetSettingsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settings", "settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before the result is built so that the reader is left after this object
    // for whatever encloses it.
    reader.endObject()
    // Fields are checked in constructor order, so if both slot and settings are absent the error
    // names slot.
    return CalloutWidgetResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CalloutWidgetResponse?) {
    // Writing null is refused; wrap this adapter with nullSafe() to emit JSON null instead.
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
    calloutWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  /**
   * Capacity 43 equals the length of the built text: 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CalloutWidgetResponse").append(')') }
}
