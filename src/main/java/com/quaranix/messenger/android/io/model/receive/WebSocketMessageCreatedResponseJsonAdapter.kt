/*
 * Reads and writes WebSocketMessageCreatedResponse, whose single nullable content key holds a
 * MessageResponse. fromJson notes whether content appeared. If it did, fromJson calls the ordinary
 * constructor, even when the value was JSON null. If it did not, fromJson calls the Kotlin
 * defaults constructor, found once by reflection and cached, so content takes its default.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

public class WebSocketMessageCreatedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketMessageCreatedResponse>() {
  /**
   * Set on the first fromJson call that lacks content. The field is volatile so later calls on any
   * thread can reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<WebSocketMessageCreatedResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      AdapterUtils.adapter(moshi, MessageResponse::class.java, "content", "adapter(...)")

  public override fun fromJson(reader: JsonReader): WebSocketMessageCreatedResponse {
    var content: MessageResponse? = null
    // A cleared bit marks a property present in the JSON; the rest fall back to defaults
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          // A JSON null is accepted and stored as null, and it still counts as present.
          content = nullableMessageResponseAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked. {"content":null} clears it to 0xfffffffe and takes this path, while
    // {} leaves the mask at -1 and goes to the reflective path.
    if (_mask0 == 0xfffffffe.toInt()) {
      return WebSocketMessageCreatedResponse(
        content = content,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WebSocketMessageCreatedResponse> =
          this.constructorRef ?:
          WebSocketMessageCreatedResponse::class.java.getDeclaredConstructor(MessageResponse::class.java,
          Int::class.javaPrimitiveType,
          JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments follow the defaults constructor's order: content first, then the mask, whose
      // set bit 0 selects the default, then null for the marker.
      return localConstructor.newInstance(
        content,
        _mask0,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketMessageCreatedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableMessageResponseAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String =
      AdapterUtils.buildString(53, "GeneratedJsonAdapter(WebSocketMessageCreatedResponse)",
          "toString(...)")
}
