/*
 * Reads and writes EntityIdResponse as a JSON object with keys id and typeName, and one String
 * delegate serves both keys. fromJson matches keys through options and skips unknown ones. It
 * fails on an explicit null through unexpectedNull and on an absent key through missingProperty.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class EntityIdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "typeName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(EntityIdResponse)"

  override fun fromJson(reader: JsonReader): EntityIdResponse {
    var id: String? = null
    var typeName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null, such as {"id": null}, throws at once, before the rest of
        // the object is read.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
        1 -> typeName = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("typeName", "typeName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order. A missing key fails only here, after endObject, so {"id": "a"}
    // with no typeName throws missingProperty for typeName.
    return EntityIdResponse(
        id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        typeName = typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EntityIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("typeName")
    stringAdapter.toJson(writer, value_.typeName)
    writer.endObject()
  }
}
