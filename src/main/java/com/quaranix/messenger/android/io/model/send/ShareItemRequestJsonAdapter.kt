/*
 * Converts ShareItemRequest to and from JSON. The author and item ids share one String adapter,
 * the recipient ids use a List<String> adapter, and data goes to the adapter Moshi supplies for
 * ShareRequestItemMessage. Reading consumes the object once, matches keys by their position in the
 * options table and skips unknown keys. It builds the request only if all four keys were present
 * with non-null values. Writing emits authorId, itemId, recipientIds and data in that order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * A [JsonAdapter] for [ShareItemRequest].
 *
 * @see Moshi
 */
public class ShareItemRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShareItemRequest>() {
  /**
   * Indices 0 to 3 from selectName map to these names in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorId", "itemId",
      "recipientIds", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "recipientIds")

  private val shareRequestItemMessageAdapter: JsonAdapter<ShareRequestItemMessage> =
      moshi.adapter(ShareRequestItemMessage::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): ShareItemRequest {
    var authorId: String? = null
    var itemId: String? = null
    var recipientIds: List<String>? = null
    var data_: ShareRequestItemMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authorId = stringAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("authorId", "authorId", reader)
        1 -> itemId = stringAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("itemId", "itemId", reader)
        // An explicit null list fails, but an empty JSON array is accepted and gives an empty
        // recipient list.
        2 -> recipientIds = listOfStringAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("recipientIds", "recipientIds", reader)
        3 -> data_ = shareRequestItemMessageAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so when several keys are absent the error names
    // authorId first.
    return ShareItemRequest(
        authorId = authorId ?: throw JsonDataExceptions.missingProperty("authorId", "authorId",
            reader),
        itemId = itemId ?: throw JsonDataExceptions.missingProperty("itemId", "itemId", reader),
        recipientIds = recipientIds ?: throw JsonDataExceptions.missingProperty("recipientIds",
            "recipientIds", reader),
        data = data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShareItemRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorId")
    stringAdapter.toJson(writer, value_.authorId)
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("recipientIds")
    listOfStringAdapter.toJson(writer, value_.recipientIds)
    writer.name("data")
    shareRequestItemMessageAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ShareItemRequest)"
}
