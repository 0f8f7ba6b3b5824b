/*
 * Reads and writes ImageResponse as a JSON object with optional "url" and "alt" keys, both decoded
 * by one shared nullable string adapter. An absent key or a JSON null leaves that field null, and
 * unknown keys are skipped. toJson emits url first and then alt.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageResponseJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<ImageResponse>() {
   private val options: JsonReader.Options = JsonReader.Options.of("url", "alt")

   /**
    * One adapter serves both url and alt, since both are nullable strings.
    */
   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

   override fun fromJson(reader: JsonReader): ImageResponse {
      var url: String? = null
      var alt: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> url = nullableStringAdapter.fromJson(reader)
            // With {"url":"a","alt":null}, url becomes "a" and alt stays null, exactly as if "alt"
            // were missing. A repeated key overwrites the earlier value.
            1 -> alt = nullableStringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return ImageResponse(
          url = url,
          alt = alt
      )
   }

   override fun toJson(writer: JsonWriter, value_: ImageResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      nullableStringAdapter.toJson(writer, value_.url)
      writer.name("alt")
      nullableStringAdapter.toJson(writer, value_.alt)
      writer.endObject()
   }

   override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ImageResponse").append(')')
   }
}
