/*
 * Converts SendMessageRequest.MessageData, an object with one field, to and from JSON. Reading
 * requires a non-null message string and ignores any other keys; writing emits only the message
 * key.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * A [JsonAdapter] for [SendMessageRequest.MessageData].
 *
 * @see Moshi
 */
public class SendMessageRequest_MessageDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageRequest.MessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): SendMessageRequest.MessageData {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once through unexpectedNull, while a missing key is reported
        // after endObject through missingProperty.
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
    return SendMessageRequest.MessageData(
        message = message ?: throw JsonDataExceptions.missingProperty("message", "message", reader)
    )
  }

  /**
   * The value must be non-null; callers that need nulls wrap this adapter with nullSafe(), as the
   * error text says.
   */
  public override fun toJson(writer: JsonWriter, value_: SendMessageRequest.MessageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest.MessageData)"
}
