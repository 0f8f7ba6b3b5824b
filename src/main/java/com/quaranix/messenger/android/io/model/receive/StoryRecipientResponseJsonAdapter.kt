/*
 * Converts StoryRecipientResponse to and from a JSON object with Moshi. fromJson matches each key
 * against options, collects the four values into local variables and skips unknown keys. It then
 * builds the response, failing if id, name or type is missing or null. toJson writes the same four
 * keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class StoryRecipientResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoryRecipientResponse>() {
  /**
   * selectName returns a key's index in this list, so reordering these names means changing the
   * branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "imageUrl")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used only for imageUrl, the one field that may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  public override fun fromJson(reader: JsonReader): StoryRecipientResponse {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var imageUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws unexpectedNull right away, while a key that never
        // appears is caught after the loop instead.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("name", "name", reader)
        2 -> type = stringAdapter.fromJson(reader)
            ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)
        // imageUrl stays null whether its key is absent or set to JSON null.
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject, so an object lacking name reports
    // missingProperty for name.
    return StoryRecipientResponse(
        id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        name = name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
        type = type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
        imageUrl = imageUrl,
    )
  }

  public override fun toJson(writer: JsonWriter, value: StoryRecipientResponse?): Unit {
    if (value == null) {
      // A null value is rejected here, so callers must wrap this adapter with nullSafe() to write
      // null values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("imageUrl")
    // A null imageUrl goes to the writer as a null value, and the writer's serializeNulls setting
    // decides whether the key is emitted.
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StoryRecipientResponse").append(')')
  }
}
