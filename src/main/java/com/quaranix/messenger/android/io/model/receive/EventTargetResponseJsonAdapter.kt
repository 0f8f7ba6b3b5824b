/*
 * Reads and writes EventTargetResponse as a JSON object with the keys name, displayName and
 * params, handing each value to an adapter taken from the Moshi instance. fromJson fills local
 * variables in one pass over the object. It then builds the result through the plain constructor
 * when every defaulted parameter was present. Otherwise it uses a reflective defaults constructor
 * that receives a bit mask of the absent ones. toJson writes the three keys in a fixed order and
 * rejects a null value.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EventTargetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventTargetResponse>() {

  /**
   * Positions in this list are the numbers selectName returns, so reordering these names means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "displayName", "params")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  private val eventTargetParamsResponseAdapter: JsonAdapter<EventTargetParamsResponse> =
      moshi.adapter(EventTargetParamsResponse::class.java, emptySet(), "params")

  /**
   * Volatile makes a constructor found by one thread visible to others; two threads racing may
   * both look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<EventTargetResponse>? = null

  override fun fromJson(reader: JsonReader): EventTargetResponse? {
    reader.beginObject()
    var name: String? = null
    var displayName: String? = null
    var params: EventTargetParamsResponse? = null
    // Each bit still set marks a defaulted parameter that was not read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          // Bit 1 matches displayName, the second constructor parameter; name and params have no
          // defaults, so they get no bit.
          mask = mask and 0x2.inv()
        }
        2 -> params = eventTargetParamsResponseAdapter.fromJson(reader)
            ?: throw unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with displayName read, mask is -1 with 0x2 cleared and the plain constructor runs;
    // with displayName absent, mask stays -1 and the defaults constructor supplies it.
    if (mask == 0x2.inv()) {
      return EventTargetResponse(
          name = name ?: throw missingProperty("name", "name", reader),
          displayName = displayName,
          params = params ?: throw missingProperty("params", "params", reader)
      )
    }
    // Let the synthetic defaults constructor fill in the missing values.
    val constructor = constructorRef ?: EventTargetResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, EventTargetParamsResponse::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return constructor.newInstance(
        name ?: throw missingProperty("name", "name", reader),
        displayName,
        params ?: throw missingProperty("params", "params", reader),
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: EventTargetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("params")
    eventTargetParamsResponseAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("EventTargetResponse").append(')')
  }
}
