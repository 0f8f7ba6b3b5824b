/*
 * Reads and writes WebSocketBaseResponse, whose uid, route and event all have constructor
 * defaults. fromJson records in a bit mask which keys appeared. When all three appeared, it calls
 * the ordinary constructor. Otherwise it calls the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef, and passes the mask so that missing values take their
 * defaults. toJson always writes all three keys.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import app.event.types.EventKey
import app.event.types.SocketEvent
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

public class WebSocketBaseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketBaseResponse>() {
  /**
   * The constructor is cached after the first lookup. The field is volatile so other threads see
   * the stored constructor, and a race between threads only repeats an equivalent lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WebSocketBaseResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("uid", "route", "event")

  private val stringAdapter: JsonAdapter<String> =
      AdapterUtils.adapter(moshi, String::class.java, "uid", "adapter(...)")

  private val nullableSocketRouteAdapter: JsonAdapter<EventKey?> =
      AdapterUtils.adapter(moshi, EventKey::class.java, "route", "adapter(...)")

  private val nullableSocketEventAdapter: JsonAdapter<SocketEvent?> =
      AdapterUtils.adapter(moshi, SocketEvent::class.java, "event", "adapter(...)")

  public override fun fromJson(reader: JsonReader): WebSocketBaseResponse {
    var uid: String? = null
    var route: EventKey? = null
    var event: SocketEvent? = null
    // A cleared bit marks a property present in the JSON; the rest fall back to defaults
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          // An explicit JSON null for uid fails at once, even though a missing uid is allowed and
          // takes its default.
          uid = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("uid",
              "uid", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          route = nullableSocketRouteAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          event = nullableSocketEventAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three bits are cleared, the mask is 0xfffffff8. For example, JSON with only uid
    // gives 0xfffffffe, so the reflective path runs with the route and event bits still set.
    if (_mask0 == 0xfffffff8.toInt()) {
      return WebSocketBaseResponse(
        uid = uid as String,
        route = route,
        event = event
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WebSocketBaseResponse> = this.constructorRef ?:
          WebSocketBaseResponse::class.java.getDeclaredConstructor(String::class.java,
          EventKey::class.java, SocketEvent::class.java, Int::class.javaPrimitiveType,
          JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // uid may still be null here when it was absent. The set bit 0 makes the constructor use its
      // default instead, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        uid,
        route,
        event,
        _mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketBaseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("route")
    nullableSocketRouteAdapter.toJson(writer, value_.route)
    writer.name("event")
    nullableSocketEventAdapter.toJson(writer, value_.event)
    writer.endObject()
  }

  public override fun toString(): String =
      AdapterUtils.buildString(43, "GeneratedJsonAdapter(WebSocketBaseResponse)", "toString(...)")
}
