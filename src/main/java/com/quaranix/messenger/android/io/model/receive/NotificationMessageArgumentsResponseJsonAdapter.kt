/*
 * Reads and writes NotificationMessageArgumentsResponse as a JSON object with Moshi. fromJson
 * matches each name against the options table, and the returned index picks which of the four
 * locals the one nullable string adapter fills. Any name that never appears stays null, so {}
 * yields all four fields null, and a name that appears twice keeps its last value. toJson writes
 * s1 to s4 in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationMessageArgumentsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<NotificationMessageArgumentsResponse>() {

  /**
   * selectName returns a name's position in this list, so s1 to s4 must stay in this order to line
   * up with branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      /* names= */
      "s1", "s2", "s3",
      "s4"
  )

  /**
   * All four fields share this one adapter, so a JSON null in any of them is simply stored as
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "s1"
  )

  override fun toString() = buildString(58) {
    append("GeneratedJsonAdapter(").append("NotificationMessageArgumentsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): NotificationMessageArgumentsResponse {
    var s1: String? = null
    var s2: String? = null
    var s3: String? = null
    var s4: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> s1 = nullableStringAdapter.fromJson(reader)
        1 -> s2 = nullableStringAdapter.fromJson(reader)
        2 -> s3 = nullableStringAdapter.fromJson(reader)
        3 -> s4 = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    return NotificationMessageArgumentsResponse(
        s1 = s1,
        s2 = s2,
        s3 = s3,
        s4 = s4
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationMessageArgumentsResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("s1")
    nullableStringAdapter.toJson(writer, value.s1)

    writer.name("s2")
    nullableStringAdapter.toJson(writer, value.s2)

    writer.name("s3")
    nullableStringAdapter.toJson(writer, value.s3)

    writer.name("s4")
    nullableStringAdapter.toJson(writer, value.s4)

    writer.endObject()
  }
}
