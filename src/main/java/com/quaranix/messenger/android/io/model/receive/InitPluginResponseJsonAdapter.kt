/*
 * Reads and writes InitPluginResponse as a JSON object whose only known key, token, must be
 * present and non-null. fromJson skips every other key and throws a JsonDataException if token is
 * null or absent. toJson writes token back.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class InitPluginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitPluginResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "token", "adapter(...)")

  override fun fromJson(reader: JsonReader): InitPluginResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for token fails at once through unexpectedNull, which names the key and the
        // reader's path, instead of waiting for the missing-key check below.
        0 -> token = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("token", "token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // token can still be null here only when the key never appeared, so {} fails through
    // missingProperty.
    return InitPluginResponse(
        token = token ?: throw JsonDataExceptions.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InitPluginResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = AdapterUtils.buildString(40, "GeneratedJsonAdapter(InitPluginResponse)", "toString(...)")
}
