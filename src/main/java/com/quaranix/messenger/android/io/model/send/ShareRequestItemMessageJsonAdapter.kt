/*
 * Converts ShareRequestItemMessage to and from JSON as an object with one required message string.
 * Unknown keys are skipped on reading, and writing outputs only the message key.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * A [JsonAdapter] for [ShareRequestItemMessage].
 *
 * @see Moshi
 */
public class ShareRequestItemMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShareRequestItemMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): ShareRequestItemMessage {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here immediately; a missing key is caught later, when the object is
        // built.
        0 -> message = stringAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If message appeared more than once, the last value read is the one used.
    return ShareRequestItemMessage(
        message = message ?: throw JsonDataExceptions.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShareRequestItemMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ShareRequestItemMessage)"
}
