/*
 * Converts NotificationTargetResponse to and from a JSON object with a required "name" string and
 * an optional "params" object. The params value is handed to the adapter Moshi supplies for
 * NotificationTargetParamsResponse. A null name fails as soon as it is read, while a missing name
 * fails only after the whole object has been consumed.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class NotificationTargetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationTargetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Looked up once at construction; for this type Moshi resolves the params adapter defined
   * alongside it.
   */
  private val nullableNotificationTargetParamsResponseAdapter:
      JsonAdapter<NotificationTargetParamsResponse?> =
      moshi.adapter(NotificationTargetParamsResponse::class.java, emptySet(), "params")

  /**
   * The capacity 48 is the length of the result: 21 characters for the prefix, 26 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NotificationTargetResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationTargetResponse {
    var name: String? = null
    var params: NotificationTargetParamsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "name": null throws here immediately, and the rest of the object is not
        // read.
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> params = nullableNotificationTargetParamsResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared is reported only now, after endObject. A null params value passes
    // through unchanged.
    return NotificationTargetResponse(
        name = name ?: throw missingProperty("name", "name", reader),
        params = params,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationTargetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("params")
    nullableNotificationTargetParamsResponseAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
