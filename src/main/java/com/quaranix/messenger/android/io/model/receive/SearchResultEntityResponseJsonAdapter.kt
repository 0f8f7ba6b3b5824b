/*
 * Converts SearchResultEntityResponse to and from a JSON object by handing each property to an
 * adapter obtained from the supplied Moshi instance. fromJson reads keys in any order into local
 * nullable variables and builds the object only after the closing brace, so required-field checks
 * run once every key has been seen. The three strings are required and non-null, while modified,
 * sender and target may be absent or null. toJson writes all six names in fixed declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchResultEntityResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchResultEntityResponse>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "excerpt",
      "modified", "sender", "target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType requests the boxed Long, which can hold a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "modified")

  private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> =
      moshi.adapter(SenderItemResponse::class.java, emptySet(), "sender")

  private val nullableSearchTargetResponseAdapter: JsonAdapter<SearchTargetResponse?> =
      moshi.adapter(SearchTargetResponse::class.java, emptySet(), "target")

  public override fun fromJson(reader: JsonReader): SearchResultEntityResponse {
    var id: String? = null
    var displayName: String? = null
    var excerpt: String? = null
    var modified: Long? = null
    var sender: SenderItemResponse? = null
    var target: SearchTargetResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required string throws at once, and a repeated key simply overwrites
        // the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "displayName", reader)
        2 -> excerpt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("excerpt", "excerpt", reader)
        3 -> modified = nullableLongAdapter.fromJson(reader)
        4 -> sender = nullableSenderItemResponseAdapter.fromJson(reader)
        5 -> target = nullableSearchTargetResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","displayName":"b"} fails here with a missing-property error for excerpt,
    // even though no null was read.
    return SearchResultEntityResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?:
            throw Util.missingProperty("displayName", "displayName", reader),
        excerpt = excerpt ?: throw Util.missingProperty("excerpt", "excerpt", reader),
        modified = modified,
        sender = sender,
        target = target,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchResultEntityResponse?) {
    if (value_ == null) {
      // Null input is refused, so callers that need null support must use the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("excerpt")
    stringAdapter.toJson(writer, value_.excerpt)
    writer.name("modified")
    nullableLongAdapter.toJson(writer, value_.modified)
    writer.name("sender")
    nullableSenderItemResponseAdapter.toJson(writer, value_.sender)
    writer.name("target")
    nullableSearchTargetResponseAdapter.toJson(writer, value_.target)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchResultEntityResponse)"
}
