/*
 * Converts LandingPage to and from a JSON object with six required string keys and an optional
 * clientTypes list. fromJson stores each value in a nullable local while looping over the keys,
 * then builds the page once the object is closed. Because of this, a missing key is detected only
 * after the whole object has been read. The six string fields share one String adapter, and toJson
 * writes every field in the same order as options.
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

class LandingPageJsonAdapter(moshi: Moshi) : JsonAdapter<LandingPage>() {

  /**
   * The index order here must match the when branches in fromJson, with id at 0 and clientTypes at
   * 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "typeName",
      "visibility", "displayName", "clientTypes")

  private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "id", "adapter(...)")

  /**
   * clientTypes is requested as a List<String> built with Types.newParameterizedType, so Moshi
   * receives the element type and not only the raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = HashUtils.adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java), "clientTypes", "adapter(...)")

  override fun fromJson(reader: JsonReader): LandingPage {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var typeName: String? = null
    var visibility: String? = null
    var displayName: String? = null
    var clientTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required field rejects an explicit JSON null here through unexpectedNull, which is
        // a different error from the key being absent.
        0 -> id = stringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("name", "name", reader)
        2 -> slug = stringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("slug", "slug", reader)
        3 -> typeName = stringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("typeName", "typeName", reader)
        4 -> visibility = stringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("visibility", "visibility", reader)
        5 -> displayName = stringAdapter.fromJson(reader)
        ?: throw JsonDataExceptions.unexpectedNull("displayName", "displayName", reader)
        // A null or missing clientTypes is accepted and stays null.
        6 -> clientTypes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Elvis checks run in argument order, so when several keys are missing only the first is
    // reported. For example, an object lacking both id and slug fails on id.
    return LandingPage(
        id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        name = name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
        slug = slug ?: throw JsonDataExceptions.missingProperty("slug", "slug", reader),
        typeName = typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader),
        visibility = visibility ?: throw JsonDataExceptions.missingProperty("visibility", "visibility", reader),
        displayName = displayName ?: throw JsonDataExceptions.missingProperty("displayName", "displayName", reader),
        clientTypes = clientTypes
    )
  }

  override fun toJson(writer: JsonWriter, value: LandingPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("typeName")
    stringAdapter.toJson(writer, value.typeName)
    writer.name("visibility")
    stringAdapter.toJson(writer, value.visibility)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("clientTypes")
    nullableListOfStringAdapter.toJson(writer, value.clientTypes)
    writer.endObject()
  }

  override fun toString(): String = AdapterUtils.buildString(33, "GeneratedJsonAdapter(LandingPage)", "toString(...)")
}
