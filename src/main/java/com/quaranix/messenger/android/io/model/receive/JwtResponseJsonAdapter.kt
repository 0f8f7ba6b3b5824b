/*
 * Reads and writes JwtResponse as a JSON object with one optional key, token. Unlike the token in
 * InitPluginResponse, a missing or null token is allowed and stays null, and any other key is
 * skipped.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

class JwtResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JwtResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java, "token", "adapter(...)")

  override fun fromJson(reader: JsonReader): JwtResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the name and the value leaves the reader at the next key, so
          // {"token":"t","exp":5} yields token "t".
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JwtResponse(
        token = token
    )
  }

  override fun toJson(writer: JsonWriter, value: JwtResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = AdapterUtils.buildString(33, "GeneratedJsonAdapter(JwtResponse)", "toString(...)")
}
