/*
 * Reads and writes WebSocketChannelStatusUpdatedResponse, whose only key, content, is a nested
 * object. That object is handled by a delegate adapter obtained for
 * WebSocketChannelStatusUpdatedContentResponse. Unknown keys are skipped, and content must be
 * present and non-null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WebSocketChannelStatusUpdatedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketChannelStatusUpdatedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * The delegate is obtained once at construction and reused for every read and write of the
   * nested content object.
   */
  private val webSocketChannelStatusUpdatedContentResponseAdapter:
      JsonAdapter<WebSocketChannelStatusUpdatedContentResponse> =
      AdapterUtils.adapter(moshi, WebSocketChannelStatusUpdatedContentResponse::class.java,
          "content", "adapter(...)")

  public override fun fromJson(reader: JsonReader):
      WebSocketChannelStatusUpdatedResponse {
    var content: WebSocketChannelStatusUpdatedContentResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          // The delegate consumes the whole content object. A JSON null there throws, rather than
          // leaving content unset.
          content = webSocketChannelStatusUpdatedContentResponseAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("content", "content", reader)
        }
        -1 -> {
          // selectName does not consume unmatched names, so the name is skipped before its value,
          // whatever type that value has.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without content, for example when parsing {}, throws missingProperty.
    return WebSocketChannelStatusUpdatedResponse(
      content = content ?: throw JsonDataExceptions.missingProperty("content", "content", reader),
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: WebSocketChannelStatusUpdatedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    webSocketChannelStatusUpdatedContentResponseAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String =
      AdapterUtils.buildString(59, "GeneratedJsonAdapter(WebSocketChannelStatusUpdatedResponse)",
          "toString(...)")
}
