/*
 * Maps SearchTargetResponse to a JSON object with a single optional params key and hands the
 * nested object to the SearchTargetParamsResponse adapter from Moshi. A missing params key or a
 * JSON null leaves params as null, and any other key is skipped.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchTargetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchTargetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val nullableSearchTargetParamsResponseAdapter: JsonAdapter<SearchTargetParamsResponse?> =
      moshi.adapter(SearchTargetParamsResponse::class.java, emptySet(), "params")

  public override fun fromJson(reader: JsonReader): SearchTargetResponse {
    var params: SearchTargetParamsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated params key replaces the earlier parsed value, and the nested adapter consumes
        // the whole inner object.
        0 -> params = nullableSearchTargetParamsResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchTargetResponse(
        params = params,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchTargetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    // A null params is passed to the nested adapter instead of being skipped, so the name is
    // always written first.
    nullableSearchTargetParamsResponseAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchTargetResponse)"
}
