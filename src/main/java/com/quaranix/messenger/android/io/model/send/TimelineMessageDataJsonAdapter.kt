/*
 * Reads and writes TimelineMessageData as a JSON object holding one message string. Reading
 * accepts keys in any order and skips unknown ones. It throws if message is absent or null, and
 * writing emits only the message key.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimelineMessageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelineMessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): TimelineMessageData {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here through unexpectedNull. An absent key is caught later by
        // missingProperty.
        0 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Skipping both name and value leaves the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If message appears more than once, the last value read is the one kept.
    return TimelineMessageData(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimelineMessageData?) {
    // Wrap with nullSafe() to write a null TimelineMessageData.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineMessageData)"
}
