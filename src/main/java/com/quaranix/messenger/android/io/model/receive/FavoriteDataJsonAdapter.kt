/*
 * Maps FavoriteData to and from a JSON object whose favorite key holds an array of strings.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FavoriteDataJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("favorite")

  /**
   * Types.newParameterizedType builds List<String>, so Moshi picks a list adapter with a string
   * element adapter rather than a raw list adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "favorite")

  override fun fromJson(reader: JsonReader): FavoriteData? {
    reader.beginObject()
    var favorite: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array fails at once; a missing key fails through missingProperty after the object
        // ends, so favorite is never null in the result.
        0 -> favorite = listOfStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("favorite", "favorite", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteData(
        favorite = favorite ?: throw missingProperty("favorite", "favorite", reader)
    )
  }

  /**
   * Writes exactly one key, and null input must be wrapped in nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FavoriteData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favorite")
    listOfStringAdapter.toJson(writer, value.favorite)
    writer.endObject()
  }

  /**
   * 34 is 21 for the prefix, 12 for FavoriteData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("FavoriteData").append(')')
  }
}
