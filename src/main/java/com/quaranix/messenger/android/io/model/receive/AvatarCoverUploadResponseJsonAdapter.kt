/*
 * Reads and writes AvatarCoverUploadResponse as a JSON object with two optional string keys,
 * avatar and cover. fromJson fills each local from its key, skips any other key and builds the
 * object once the object closes. toJson writes both keys back in the same order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvatarCoverUploadResponseJsonAdapter(
  moshi: Moshi
): JsonAdapter<AvatarCoverUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "cover")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  /**
   * There are no required properties and no defaults, so an empty object yields avatar and cover
   * both null, the same as explicit nulls.
   */
  override fun fromJson(reader: JsonReader): AvatarCoverUploadResponse {
    var avatar: String? = null
    var cover: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> cover = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvatarCoverUploadResponse(
        avatar = avatar,
        cover = cover
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: AvatarCoverUploadResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, `value_`.avatar)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, `value_`.cover)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 prefix characters, 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("AvatarCoverUploadResponse").append(')')
  }
}
