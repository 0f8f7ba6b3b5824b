/*
 * Reads and writes WebSocketChannelUpdatedResponse.NestedContent as a JSON object holding one
 * required key, messageChannel, whose value is parsed by a ChannelResponse adapter. Other keys are
 * skipped. The object is built only after endObject, once the whole JSON object has been consumed.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WebSocketChannelUpdatedResponse_NestedContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketChannelUpdatedResponse.NestedContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messageChannel")

  /**
   * Obtained once from the given Moshi and reused for every call.
   */
  private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
      AdapterUtils.adapter(moshi, ChannelResponse::class.java, "messageChannel", "adapter(...)")

  public override fun
      fromJson(reader: JsonReader): WebSocketChannelUpdatedResponse.NestedContent {
    var messageChannel: ChannelResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          // An explicit null for messageChannel throws unexpectedNull with the reader's path.
          messageChannel = channelResponseAdapter.fromJson(reader) ?:
              throw JsonDataExceptions.unexpectedNull("messageChannel", "messageChannel", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing messageChannel throws missingProperty; a repeated one keeps the last value read.
    return WebSocketChannelUpdatedResponse.NestedContent(
      messageChannel = messageChannel ?: throw JsonDataExceptions.missingProperty("messageChannel",
          "messageChannel", reader),
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: WebSocketChannelUpdatedResponse.NestedContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageChannel")
    // The nested channel is written by the same delegate used in fromJson.
    channelResponseAdapter.toJson(writer, value_.messageChannel)
    writer.endObject()
  }

  public override fun
      toString(): String = AdapterUtils.buildString(67,
      "GeneratedJsonAdapter(WebSocketChannelUpdatedResponse.NestedContent)", "toString(...)")
}
