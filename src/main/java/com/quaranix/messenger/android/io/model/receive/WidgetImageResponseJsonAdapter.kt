/*
 * Converts between a JSON object with the string keys "id" and "senderId" and a
 * WidgetImageResponse, in both directions, using one shared string adapter. fromJson reads the
 * keys in any order into local variables and checks that both arrived only after the object is
 * closed. toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class WidgetImageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetImageResponse>() {
  /**
   * The index order here is what fromJson's when branches match on: 0 is "id" and 1 is "senderId".
   * Reordering this list without changing the branches would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "senderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): WidgetImageResponse {
    var id: String? = null
    var senderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key that is present but holds JSON null fails here through unexpectedNull. A key that
        // is absent is caught only after the loop. If a key is repeated, its last value is kept.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "senderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetImageResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetImageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("senderId")
    stringAdapter.toJson(writer, value_.senderId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WidgetImageResponse").append(')') }
}
