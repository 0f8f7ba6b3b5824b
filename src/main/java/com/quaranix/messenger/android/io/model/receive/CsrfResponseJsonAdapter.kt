/*
 * Converts CsrfResponse to and from a JSON object with three string keys, using one String adapter
 * for all of them. Parsing collects each key into a nullable local, skips unknown keys, and builds
 * the object only once all three are present and non-null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CsrfResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CsrfResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "parameterName",
      "headerName")

  /**
   * One adapter serves every field because all three are plain Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = "GeneratedJsonAdapter(CsrfResponse)"

  override fun fromJson(reader: JsonReader): CsrfResponse {
    var token: String? = null
    var parameterName: String? = null
    var headerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once; a repeated key overwrites the
        // earlier value.
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token",
            reader)
        1 -> parameterName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("parameterName",
            "parameterName", reader)
        2 -> headerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("headerName",
            "headerName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so if token and headerName are both absent, the
    // error names token.
    return CsrfResponse(
        token = token ?: throw missingProperty("token", "token", reader),
        parameterName = parameterName ?: throw missingProperty("parameterName", "parameterName",
            reader),
        headerName = headerName ?: throw missingProperty("headerName", "headerName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CsrfResponse?) {
    // Null input is refused; the output always holds the three keys in this fixed order.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("parameterName")
    stringAdapter.toJson(writer, value.parameterName)
    writer.name("headerName")
    stringAdapter.toJson(writer, value.headerName)
    writer.endObject()
  }
}
