/*
 * Reads and writes SearchTargetParamsResponse as a JSON object whose four string properties are
 * all optional. fromJson starts every field at null, fills in whichever known keys appear and
 * skips the rest. It never throws for an absent key or a JSON null, so an empty object {} yields
 * params that are all null. toJson emits the four names in declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchTargetParamsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchTargetParamsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "appId", "senderId",
      "parentId")

  /**
   * One nullable String adapter serves all four fields, because all of them share the type
   * String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): SearchTargetParamsResponse {
    var id: String? = null
    var appId: String? = null
    var senderId: String? = null
    var parentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow the key order in options.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> appId = nullableStringAdapter.fromJson(reader)
        2 -> senderId = nullableStringAdapter.fromJson(reader)
        3 -> parentId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchTargetParamsResponse(
        id = id,
        appId = appId,
        senderId = senderId,
        parentId = parentId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchTargetParamsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value_.senderId)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value_.parentId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchTargetParamsResponse)"
}
