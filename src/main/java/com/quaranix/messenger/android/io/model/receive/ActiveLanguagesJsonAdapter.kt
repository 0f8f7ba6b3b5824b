/*
 * Moshi adapter that reads and writes ActiveLanguages as a JSON object with one required key,
 * activeLanguages, holding a list of strings. fromJson walks the object's names, hands the list to
 * a nested list adapter, skips unknown keys, and throws if the key is null or absent. toJson
 * writes that single key and rejects a null value.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ActiveLanguagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveLanguages>() {
  /**
   * selectName returns 0 for activeLanguages and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activeLanguages")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "activeLanguages")

  override fun fromJson(reader: JsonReader): ActiveLanguages {
    var activeLanguages: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activeLanguages = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("activeLanguages",
            "activeLanguages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appeared more than once, the last value read is kept.
    return ActiveLanguages(
        activeLanguages = activeLanguages ?: throw missingProperty("activeLanguages", "activeLanguages",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActiveLanguages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeLanguages")
    listOfStringAdapter.toJson(writer, value_.activeLanguages)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the built name: 21 for the prefix, 15 for ActiveLanguages,
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ActiveLanguages").append(')')
  }
}
