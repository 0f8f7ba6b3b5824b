/*
 * Converts WebLoginResponse to and from a JSON object with the optional string keys email and
 * slug, using one nullable string adapter for both keys. Reading fills local variables and builds
 * the object only at the end, so any key that is absent simply stays null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

public class WebLoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebLoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "slug")

  private val nullableStringAdapter: JsonAdapter<String?> =
      AdapterUtils.adapter(moshi, String::class.java, "email", "adapter(...)")

  public override fun fromJson(reader: JsonReader): WebLoginResponse {
    var email: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for email, 1 for slug and -1 for any other name. An unmatched name is
      // not consumed, so skipName must run before skipValue. If a key appears twice, the later
      // value overwrites the earlier one.
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          slug = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebLoginResponse(
      email = email,
      slug = slug,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WebLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }

  public override fun toString(): String =
      AdapterUtils.buildString(38, "GeneratedJsonAdapter(WebLoginResponse)", "toString(...)")
}
