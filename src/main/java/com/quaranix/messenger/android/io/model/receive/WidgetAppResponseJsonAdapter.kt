/*
 * Reads and writes WidgetAppResponse as a JSON object in which id and senderId must be present and
 * non-null, while name and title may be null or absent. A bit mask records whether the two
 * optional keys appeared. When both appeared, the data class constructor is called directly;
 * otherwise a cached reflective default-argument constructor fills in the missing ones. toJson
 * passes all four keys to the writer in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WidgetAppResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetAppResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title",
      "senderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This is the same String type as stringAdapter but typed nullable, so a JSON null for name or
   * title is accepted instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<WidgetAppResponse>? = null

  public override fun fromJson(reader: JsonReader): WidgetAppResponse {
    var id: String? = null
    var name: String? = null
    var title: String? = null
    var senderId: String? = null
    // Bit 1 (value 2) tracks name and bit 2 (value 4) tracks title, matching their parameter
    // positions; a set bit means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id",
            "id", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so name ends up null because of the value
          // read, not because of the default.
          name = nullableStringAdapter.fromJson(reader)
          // name has a default value; mark it as present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          // title has a default value; mark it as present
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> senderId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "senderId", "senderId", reader)
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys appeared. For
    // example, if only "name" is present, mask0 stays at -3 and the reflective path runs.
    if (mask0 == 0xfffffff9.toInt()) {
      return WidgetAppResponse(
          id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          name = name,
          title = title,
          senderId = senderId ?: throw JsonDataExceptions.missingProperty("senderId", "senderId",
              reader)
      )
    } else {
      // Use the synthetic constructor so missing values take their defaults
      val localConstructor: Constructor<WidgetAppResponse> = this.constructorRef
          ?: WidgetAppResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the constructor to substitute defaults for each set bit, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          name,
          title,
          senderId ?: throw JsonDataExceptions.missingProperty("senderId", "senderId", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetAppResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("senderId")
    stringAdapter.toJson(writer, value_.senderId)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WidgetAppResponse").append(')')
    }
}
