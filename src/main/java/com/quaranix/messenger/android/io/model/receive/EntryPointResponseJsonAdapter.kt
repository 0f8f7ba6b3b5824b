/*
 * Converts EntryPointResponse to and from JSON with three delegates from Moshi: one for required
 * strings, one for nullable strings and one for a nullable list of strings. fromJson walks the
 * object once and maps each key by its position in options. Afterwards it checks that id, name and
 * url were all seen. toJson writes the six keys in the same order as options.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class EntryPointResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPointResponse>() {
  /**
   * The indices 0 to 5 must stay aligned with the branches in fromJson, because reordering this
   * list alone would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "description",
      "height",
      "url",
      "origin"
  )

  /**
   * This delegate is shared by id, name and url, and a null result from it triggers unexpectedNull
   * instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "origin")

  override fun toString(): String = "GeneratedJsonAdapter(EntryPointResponse)"

  override fun fromJson(reader: JsonReader): EntryPointResponse {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var height: String? = null
    var url: String? = null
    var origin: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)

        1 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("name", "name", reader)

        // For description and height, a null value and an absent key both leave the field null.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> height = nullableStringAdapter.fromJson(reader)
        4 -> url = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("url", "url", reader)

        5 -> origin = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"1","name":"n"} reaches this point with url still null and throws
    // missingProperty for url.
    return EntryPointResponse(
        id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        name = name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
        description = description,
        height = height,
        url = url ?: throw JsonDataExceptions.missingProperty("url", "url", reader),
        origin = origin
    )
  }

  override fun toJson(writer: JsonWriter, value_: EntryPointResponse?) {
    // A null value_ is never written, so callers that need null output must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("origin")
    nullableListOfStringAdapter.toJson(writer, value_.origin)
    writer.endObject()
  }
}
