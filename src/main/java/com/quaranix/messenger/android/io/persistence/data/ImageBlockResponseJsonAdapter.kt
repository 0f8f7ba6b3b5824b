/*
 * Decodes and encodes ImageBlockResponse as a JSON object with a required string "type" and a
 * required nested "data" object. The nested object is handled by the adapter Moshi supplies for
 * ImageBlockDataResponse, which itself requires "file". Keys may arrive in any order because
 * fromJson holds them in locals and builds the object only after the closing brace. A null or
 * absent value for either key throws a JsonDataException. toJson always writes "type" before
 * "data".
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ImageBlockResponseJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<ImageBlockResponse>() {
   /**
    * Index 0 is "type" and 1 is "data"; reordering these names without changing the when branches
    * would store each value in the other field.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

   private val imageBlockDataResponseAdapter: JsonAdapter<ImageBlockDataResponse> =
      moshi.adapter(ImageBlockDataResponse::class.java, emptySet(), "data")

   override fun fromJson(reader: JsonReader): ImageBlockResponse {
      var type: String? = null
      var data_: ImageBlockDataResponse? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> type = stringAdapter.fromJson(reader)
                ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)
            1 -> data_ = imageBlockDataResponseAdapter.fromJson(reader)
                ?: throw JsonDataExceptions.unexpectedNull("data_", "data", reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Both checks run after endObject, so a missing key is reported only after the whole object
      // has been consumed. If both keys are missing, "type" is the one named in the error.
      return ImageBlockResponse(
          type = type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
          data = data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value_: ImageBlockResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("data")
      imageBlockDataResponseAdapter.toJson(writer, value_.data)
      writer.endObject()
   }

   override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ImageBlockResponse").append(')')
   }
}
