/*
 * Converts CapabilitiesResponse to and from a JSON object with a single "preview" key, whose value
 * is a list of maps from strings to lists of string maps. The nested type is resolved to one
 * adapter when this adapter is built. Because preview has a default in the data class, fromJson
 * records in a bit mask whether the key was read. If it was read, the plain constructor is called.
 * If it was not, Kotlin's default-arguments constructor is looked up by reflection and cached in
 * constructorRef.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CapabilitiesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CapabilitiesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preview")

  private val listOfMapOfStringListOfMapOfStringStringAdapter:
      JsonAdapter<List<Map<String, List<Map<String, String>>>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)))),
      emptySet(), "preview")

  /**
   * Volatile so a constructor looked up on one thread is seen by the others; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CapabilitiesResponse>? = null

  override fun fromJson(reader: JsonReader): CapabilitiesResponse {
    var preview: List<Map<String, List<Map<String, String>>>>? = null
    // All bits start set, meaning "use the default"; bit 0 stands for preview, and reading it
    // clears that bit, leaving -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of falling back to the default.
          preview = listOfMapOfStringListOfMapOfStringStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull(
              "preview", "preview", reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"preview": []} leaves mask0 at -2 and takes the direct call, while {} leaves
    // it at -1 so that Kotlin supplies emptyList().
    if (mask0 == -2) {
      @Suppress("UNCHECKED_CAST")
      return CapabilitiesResponse(
          preview = preview as List<Map<String, List<Map<String, String>>>>
      )
    } else {
      val localConstructor: Constructor<CapabilitiesResponse> = this.constructorRef
          ?: CapabilitiesResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 of -1 tells the constructor to ignore the passed null preview and use its default;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(preview, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CapabilitiesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preview")
    listOfMapOfStringListOfMapOfStringStringAdapter.toJson(writer, value_.preview)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CapabilitiesResponse").append(')')
    }
}
