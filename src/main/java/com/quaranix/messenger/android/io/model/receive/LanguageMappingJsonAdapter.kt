/*
 * Converts LanguageMapping to and from a JSON object whose single required key, languageMappings,
 * holds an object mapping string keys to Language values. The whole map is handed to one Map
 * adapter taken from Moshi when this adapter is built. This class only checks that the key is
 * present and non-null, and it skips any other key.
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

class LanguageMappingJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageMapping>() {

  private val options: JsonReader.Options = JsonReader.Options.of("languageMappings")

  /**
   * The parameterized Map<String, Language> type gives Moshi both the key type and the value type,
   * so each value is decoded as a Language.
   */
  private val mapOfStringLanguageAdapter: JsonAdapter<Map<String, Language>> = HashUtils.adapter(moshi, Types.newParameterizedType(Map::class.java, String::class.java, Language::class.java), "languageMappings", "adapter(...)")

  override fun fromJson(reader: JsonReader): LanguageMapping {
    var languageMappings: Map<String, Language>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty object {} as the value yields an empty map and is accepted, while a null value
        // throws unexpectedNull.
        0 -> languageMappings = mapOfStringLanguageAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("languageMappings", "languageMappings", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // languageMappings is null here only when the key was absent, as in a top-level {}, and that
    // throws missingProperty.
    return LanguageMapping(
        languageMappings = languageMappings ?:
            throw JsonDataExceptions.missingProperty("languageMappings",
            "languageMappings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LanguageMapping?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("languageMappings")
    mapOfStringLanguageAdapter.toJson(writer, value.languageMappings)
    writer.endObject()
  }

  override fun toString(): String = AdapterUtils.buildString(37, "GeneratedJsonAdapter(LanguageMapping)", "toString(...)")
}
