/*
 * Maps a seven-key JSON object to a WidgetMediaFileResponse and back, using one adapter per kind
 * of value: a shared non-null string adapter for four fields, a nullable one for "description",
 * and primitive boolean and int adapters. fromJson collects values into nullable locals in
 * whatever order the keys arrive, then builds the object, failing if any required field was
 * absent. toJson always writes all seven keys in the same order as the options list.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class WidgetMediaFileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetMediaFileResponse>() {
  /**
   * Option indexes 0 to 6 must keep matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "senderId",
 "contentType", "description", "preview", "sortOrderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "preview")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sortOrderId")

  public override fun fromJson(reader: JsonReader): WidgetMediaFileResponse {
    var name: String? = null
    var id: String? = null
    var senderId: String? = null
    var contentType: String? = null
    var description: String? = null
    // Kept nullable, like sortOrderId, so that after the loop a missing key can be told apart from
    // a real false or 0.
    var preview: Boolean? = null
    var sortOrderId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "senderId", reader)
        3 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
            "contentType", reader)
        // Only "description" may be null or missing, and both cases give null, matching its
        // nullable constructor parameter.
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> preview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview",
            "preview", reader)
        // A number the reader cannot parse as an Int, such as 1.5, fails inside the int adapter
        // before the null check is reached.
        6 -> sortOrderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrderId",
            "sortOrderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in constructor-argument order, so when several are missing the
    // exception names the first one, for example "name" before "id".
    return WidgetMediaFileResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
        contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
            reader),
        description = description,
        preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
        sortOrderId = sortOrderId ?: throw Util.missingProperty("sortOrderId", "sortOrderId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetMediaFileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("senderId")
    stringAdapter.toJson(writer, value_.senderId)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("preview")
    booleanAdapter.toJson(writer, value_.preview)
    writer.name("sortOrderId")
    intAdapter.toJson(writer, value_.sortOrderId)
    writer.endObject()
  }

  /**
   * Capacity 45 = a 21-character prefix + a 23-character class name + 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WidgetMediaFileResponse").append(')') }
}
