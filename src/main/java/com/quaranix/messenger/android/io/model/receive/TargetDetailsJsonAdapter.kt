/*
 * Maps TargetDetails to and from a JSON object with the keys name, displayName and params.
 * fromJson collects values into nullable locals and skips unknown keys. It builds the object only
 * when all three are set. A JSON null for any key throws while reading, and an absent key throws
 * after endObject. toJson emits the three keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.ArticleParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [TargetDetails]
 *
 * Reads and writes [TargetDetails] as JSON.
 *
 * @see TargetDetails
 * @see JsonAdapter
 * @see Moshi
 */
public class TargetDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TargetDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "displayName", "params")

  /**
   * Shared by name and displayName, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val articleParamsAdapter: JsonAdapter<ArticleParams> =
      moshi.adapter(ArticleParams::class.java, emptySet(), "params")

  override fun toString(): String = "GeneratedJsonAdapter(TargetDetails)"

  public override fun fromJson(reader: JsonReader): TargetDetails {
    var name: String? = null
    var displayName: String? = null
    var params: ArticleParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index order follows options: 0 is name, 1 is displayName and 2 is params. A repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        2 -> params = articleParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
            reader)
      }
    }
    reader.endObject()
    // Named arguments are checked in order, so an object missing both name and params reports
    // name.
    return TargetDetails(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TargetDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the order name, displayName, params, whatever order they were
    // read in.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("params")
    articleParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
