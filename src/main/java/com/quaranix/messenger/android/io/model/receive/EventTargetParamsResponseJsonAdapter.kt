/*
 * Converts EventTargetParamsResponse to and from a JSON object whose keys "id" and "slug" must
 * both be non-null strings. There are no optional fields, so parsing always ends in the ordinary
 * constructor, with no mask or reflection.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class EventTargetParamsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventTargetParamsResponse>() {
  /**
   * Index 0 is "id" and index 1 is "slug"; the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A key given as null throws at once. A key still missing when the object closes throws
   * missingProperty. Unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): EventTargetParamsResponse {
    var id: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          id ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
        }
        1 -> {
          slug = stringAdapter.fromJson(reader)
          slug ?: throw JsonDataExceptions.unexpectedNull("slug", "slug", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventTargetParamsResponse(
        id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        slug = slug ?: throw JsonDataExceptions.missingProperty("slug", "slug", reader)
    )
  }

  /**
   * Writes id then slug. A null value_ is refused rather than written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: EventTargetParamsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 47 is the exact length of GeneratedJsonAdapter(EventTargetParamsResponse): 21 +
    // 25 + 1.
    return buildString(47) {
      append("GeneratedJsonAdapter(").append("EventTargetParamsResponse").append(')')
    }
  }
}
