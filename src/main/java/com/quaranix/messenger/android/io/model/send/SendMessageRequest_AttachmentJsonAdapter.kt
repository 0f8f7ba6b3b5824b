/*
 * Converts SendMessageRequest.Attachment to and from JSON, using one String adapter for all three
 * fields. Reading accepts keys in any order, skips unknown ones and fails at once on an explicit
 * null for any field. Once the object closes, an absent field raises a missing-property error,
 * checked in the order uid, contentType, name. Writing emits uid, contentType and name in that
 * order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * A [JsonAdapter] for [SendMessageRequest.Attachment].
 *
 * @see Moshi
 */
public class SendMessageRequest_AttachmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageRequest.Attachment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "contentType", "name")

  /**
   * The trailing name is passed to Moshi with the lookup, yet this one adapter serves uid,
   * contentType and name alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  public override fun fromJson(reader: JsonReader): SendMessageRequest.Attachment {
    var uid: String? = null
    var contentType: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("uid",
            "uid", reader)
        1 -> contentType = stringAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("contentType", "contentType", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is non-null, so an absent key can only be detected here, after the whole object
    // has been consumed.
    return SendMessageRequest.Attachment(
        uid = uid ?: throw JsonDataExceptions.missingProperty("uid", "uid", reader),
        contentType = contentType ?: throw JsonDataExceptions.missingProperty("contentType",
            "contentType", reader),
        name = name ?: throw JsonDataExceptions.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendMessageRequest.Attachment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest.Attachment)"
}
