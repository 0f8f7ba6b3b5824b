/*
 * Converts Language to and from a JSON object with two required keys: disabledLanguages, a list of
 * strings, and language, a string. Values are read into locals while the keys are scanned. The
 * object is built only after endObject, and that is where absent keys are reported.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import adapters.AdapterUtils as HashUtils

class LanguageJsonAdapter(moshi: Moshi) : JsonAdapter<Language>() {

  private val options: JsonReader.Options = JsonReader.Options.of("disabledLanguages", "language")

  /**
   * This adapter is fetched once, when the adapter is built, and reused for every read and write
   * of the list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = HashUtils.adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java), "disabledLanguages", "adapter(...)")

  private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "language", "adapter(...)")

  override fun fromJson(reader: JsonReader): Language {
    var disabledLanguages: List<String>? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array [] passes as an empty list. Only an explicit null throws unexpectedNull
        // here.
        0 -> disabledLanguages = listOfStringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("disabledLanguages", "disabledLanguages", reader)
        1 -> language = stringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("language", "language", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // disabledLanguages is checked before language, so {} fails naming disabledLanguages. If a key
    // repeats, its last value is kept.
    return Language(
        disabledLanguages = disabledLanguages ?:
            throw JsonDataExceptions.missingProperty("disabledLanguages",
            "disabledLanguages", reader),
        language = language ?: throw JsonDataExceptions.missingProperty("language", "language", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Language?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabledLanguages")
    // Both fields are non-null on a built Language, so toJson writes them without null checks.
    listOfStringAdapter.toJson(writer, value.disabledLanguages)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.endObject()
  }

  override fun toString(): String = AdapterUtils.buildString(30, "GeneratedJsonAdapter(Language)", "toString(...)")
}
