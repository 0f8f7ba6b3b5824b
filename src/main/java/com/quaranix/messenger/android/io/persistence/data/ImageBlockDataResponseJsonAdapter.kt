/*
 * Converts between ImageBlockDataResponse and a JSON object whose one key, "file", is required.
 * The nested value goes through the adapter Moshi resolves for ImageBlockFileDataResponse.
 * fromJson scans every key and keeps the last "file" it sees, skipping unknown keys. It rejects
 * both an explicit null and a missing key. toJson writes that single key back.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ImageBlockDataResponseJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<ImageBlockDataResponse>() {
   /**
    * selectName returns a name's position in this list, so the branch for 0 in fromJson means
    * "file"; the list and the when branches must stay in step.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("file")

   private val imageBlockFileDataResponseAdapter: JsonAdapter<ImageBlockFileDataResponse> =
      moshi.adapter(ImageBlockFileDataResponse::class.java, emptySet(), "file")

   override fun fromJson(reader: JsonReader): ImageBlockDataResponse {
      var file_: ImageBlockFileDataResponse? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A JSON null fails here at once with a JsonDataException, before the check for a
            // missing key runs after endObject.
            0 -> file_ = imageBlockFileDataResponseAdapter.fromJson(reader)
                ?: throw JsonDataExceptions.unexpectedNull("file_", "file", reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return ImageBlockDataResponse(
          file = file_ ?: throw JsonDataExceptions.missingProperty("file_", "file", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value_: ImageBlockDataResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("file")
      imageBlockFileDataResponseAdapter.toJson(writer, value_.file)
      writer.endObject()
   }

   override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ImageBlockDataResponse").append(')')
   }
}
