/*
 * Converts between a JSON object and a WidgetMediaAlbumResponse whose three string fields are all
 * nullable. Unlike the sibling adapters, it never throws for a missing or null key. One nullable
 * string adapter serves all three fields.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class WidgetMediaAlbumResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetMediaAlbumResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun fromJson(reader: JsonReader): WidgetMediaAlbumResponse {
    var title: String? = null
    var description: String? = null
    var location: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null is stored as null, which is the same result as an absent key. An
        // object with no known keys gives an album with all three fields null.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> location = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetMediaAlbumResponse(
        title = title,
        description = description,
        location = location
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetMediaAlbumResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // A null field is still passed on together with its name. Whether the pair appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WidgetMediaAlbumResponse").append(')') }
}
