/*
 * Maps a JSON object with an optional "url" key to ImageBlockFileDataResponse and back. Neither a
 * missing key nor a JSON null is an error: both leave url null. Unknown keys are skipped, so extra
 * fields in the payload do not break decoding.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageBlockFileDataResponseJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<ImageBlockFileDataResponse>() {
   private val options: JsonReader.Options = JsonReader.Options.of("url")

   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

   override fun fromJson(reader: JsonReader): ImageBlockFileDataResponse {
      var url: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // Each "url" overwrites the previous value, so with duplicate keys the last one wins.
            0 -> url = nullableStringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return ImageBlockFileDataResponse(
          url = url
      )
   }

   override fun toJson(writer: JsonWriter, value_: ImageBlockFileDataResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // When url is null, whether this pair appears in the output depends on the writer's
      // serializeNulls setting.
      writer.name("url")
      nullableStringAdapter.toJson(writer, value_.url)
      writer.endObject()
   }

   override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ImageBlockFileDataResponse").append(')')
   }
}
