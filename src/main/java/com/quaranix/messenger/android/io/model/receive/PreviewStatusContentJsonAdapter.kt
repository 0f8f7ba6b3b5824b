/*
 * Converts PreviewStatusContent to and from a JSON object with the single key status. fromJson
 * scans the keys, decodes status through the adapter Moshi supplies for PreviewStatus and skips
 * everything else. A null status fails at once, and a missing one fails after endObject. toJson
 * writes the single key back.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PreviewStatusContentJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewStatusContent>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * How a status string maps to a PreviewStatus constant is decided by the adapter this Moshi
   * instance resolves for the enum.
   */
  private val previewStatusAdapter = moshi.adapter<PreviewStatus>(PreviewStatus::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): PreviewStatusContent {
    reader.beginObject()
    var status: PreviewStatus? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"status":"SUCCESS","extra":1} yields status SUCCESS, and extra is skipped.
        0 -> status =
            previewStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)

        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreviewStatusContent(
        status = status ?: throw missingProperty(
            "status",
            "status",
            reader
        )
    )
  }

  override fun toJson(writer: JsonWriter, value: PreviewStatusContent?) {
    // Only non-null values are accepted here; nullable callers must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    previewStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PreviewStatusContent)"
  }
}
