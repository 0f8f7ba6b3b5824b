/*
 * Maps ExternalFileMetaDataResponse to and from a JSON object with the single key webViewLink.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalFileMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalFileMetaDataResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("webViewLink")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "webViewLink")

  /**
   * No parameter has a default, so the plain constructor is always used; a missing key and an
   * explicit null both leave webViewLink null, and other keys are skipped.
   */
  override fun fromJson(reader: JsonReader): ExternalFileMetaDataResponse? {
    reader.beginObject()
    var webViewLink: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> webViewLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExternalFileMetaDataResponse(
        webViewLink = webViewLink
    )
  }

  /**
   * A null object throws rather than writing JSON null, while a null webViewLink is passed on to
   * the nullable string adapter.
   */
  override fun toJson(writer: JsonWriter, value: ExternalFileMetaDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webViewLink")
    nullableStringAdapter.toJson(writer, value.webViewLink)
    writer.endObject()
  }

  /**
   * 50 is the length of the returned text: 21 plus 28 plus 1.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("ExternalFileMetaDataResponse").append(')')
  }
}
