/*
 * Reads and writes WebSocketChannelUpdatedResponse, which wraps a required NestedContent object
 * under the content key. Parsing of that object is delegated, so a payload like
 * {"content":{"messageChannel":{...}}} passes through two adapters in turn.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WebSocketChannelUpdatedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketChannelUpdatedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * This adapter is created once per instance and shared by fromJson and toJson.
   */
  private val nestedContentAdapter: JsonAdapter<WebSocketChannelUpdatedResponse.NestedContent> =
      AdapterUtils.adapter(moshi, WebSocketChannelUpdatedResponse.NestedContent::class.java,
          "content", "adapter(...)")

  public override fun fromJson(reader: JsonReader): WebSocketChannelUpdatedResponse {
    var content: WebSocketChannelUpdatedResponse.NestedContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          // A null content value throws at once; an absent key is handled after the loop.
          content = nestedContentAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "content", "content", reader)
        }
        -1 -> {
          // Extra keys beside content are ignored. The name is skipped first because selectName
          // did not consume it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebSocketChannelUpdatedResponse(
      content = content ?: throw JsonDataExceptions.missingProperty("content", "content", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketChannelUpdatedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    // The nested object is written through the same delegate used for reading, so a round trip
    // keeps its shape.
    nestedContentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String =
      AdapterUtils.buildString(53, "GeneratedJsonAdapter(WebSocketChannelUpdatedResponse)",
          "toString(...)")
}
