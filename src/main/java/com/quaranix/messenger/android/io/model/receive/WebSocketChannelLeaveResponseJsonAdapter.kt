/*
 * Reads and writes WebSocketChannelLeaveResponse as a JSON object with one required string key,
 * content, and ignores any other keys.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WebSocketChannelLeaveResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketChannelLeaveResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val stringAdapter: JsonAdapter<String> =
      AdapterUtils.adapter(moshi, String::class.java, "content", "adapter(...)")

  public override fun fromJson(reader: JsonReader): WebSocketChannelLeaveResponse {
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          // An explicit null for content is rejected here, while an absent key is caught after the
          // loop by missingProperty; both cases raise a JsonDataException.
          content = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "content", "content", reader)
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If content appeared several times, the last value wins. If it never appeared,
    // missingProperty names it in the error along with the reader's path.
    return WebSocketChannelLeaveResponse(
      content = content ?: throw JsonDataExceptions.missingProperty("content", "content", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketChannelLeaveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String =
      AdapterUtils.buildString(51, "GeneratedJsonAdapter(WebSocketChannelLeaveResponse)",
          "toString(...)")
}
