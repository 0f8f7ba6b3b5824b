/*
 * Converts TimeTrackingPayloadRequest to and from a JSON object with three required string fields.
 * fromJson accepts the keys in any order and collects them into nullable locals. It builds the
 * object only after the closing brace, and toJson writes the fields in a fixed order. One string
 * adapter is shared by all three fields.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeTrackingPayloadRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeTrackingPayloadRequest>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is from, 1 is to, 2 is client.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "client")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  override fun fromJson(reader: JsonReader): TimeTrackingPayloadRequest {
    var from: String? = null
    var to: String? = null
    var client: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null fails at once. An absent key fails only after the whole
        // object is read.
        0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
            "from", reader)
        1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to",
            "to", reader)
        2 -> client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "client", "client", reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here never appeared, so missingProperty reports it. If a key repeats,
    // the last value read wins.
    return TimeTrackingPayloadRequest(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader),
        client = client ?: throw Util.missingProperty("client", "client", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeTrackingPayloadRequest?) {
    // Null can't be written here; wrapping the adapter with nullSafe() writes a JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("to")
    stringAdapter.toJson(writer, value.`to`)
    writer.name("client")
    stringAdapter.toJson(writer, value.client)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimeTrackingPayloadRequest)"
}
