package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class SearchFilterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFilterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(),
      "created")

  override fun toString(): String = "GeneratedJsonAdapter(${"SearchFilterResponse"})"

  override fun fromJson(reader: JsonReader): SearchFilterResponse {
    var id: String? = null
    // created and modified start at the constructor defaults, so an absent key keeps 0.
    var created = 0L
    var modified = 0L
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id",
            "id", reader)
        1 -> created = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "created", "created", reader)
        2 -> modified = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "modified", "modified", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("name",
            "name", reader)
      }
    }
    reader.endObject()
    return SearchFilterResponse(
      id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
      created = created,
      modified = modified,
      name = name ?: throw JsonDataExceptions.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SearchFilterResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("created")
    longAdapter.toJson(writer, `value`.created)
    writer.name("modified")
    longAdapter.toJson(writer, `value`.modified)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.endObject()
  }
}
