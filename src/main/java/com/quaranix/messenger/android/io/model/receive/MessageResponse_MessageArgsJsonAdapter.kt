/*
 * Converts MessageResponse.MessageArgs to and from a JSON object with optional string members "s1"
 * and "s2", and one nullable-string adapter serves both. fromJson records in a bit mask which
 * names appeared. When both appeared, it calls the constructor directly. Otherwise it passes the
 * mask to a default-arguments constructor, which it finds by reflection and caches in
 * constructorRef.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class MessageResponse_MessageArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageResponse.MessageArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("s1", "s2")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "s1")

  @Volatile
  private var constructorRef: Constructor<MessageResponse.MessageArgs>? = null

  public override fun fromJson(reader: JsonReader): MessageResponse.MessageArgs {
    var s1: String? = null
    var s2: String? = null
    // Each bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          s1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          s2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 0 of -1 gives -2, and clearing bit 1 as well gives -4, so -4 means both names
    // were seen. A repeated name clears the same bit again, and its later value wins.
    if (mask0 == -4) {
      return MessageResponse.MessageArgs(
          s1 = s1,
          s2 = s2
      )
    }
    // Absent properties take their defaults through the synthetic default-arguments constructor.
    val localConstructor: Constructor<MessageResponse.MessageArgs> = constructorRef
        ?: MessageResponse.MessageArgs::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Given only "s1", mask0 is -2, so the set bit 1 makes the constructor use the default for s2
    // and ignore the null passed; the final null fills the marker parameter.
    return localConstructor.newInstance(s1, s2, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: MessageResponse.MessageArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("s1")
    nullableStringAdapter.toJson(writer, value_.s1)
    writer.name("s2")
    nullableStringAdapter.toJson(writer, value_.s2)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(",
      "MessageResponse.MessageArgs", ")") }
}
