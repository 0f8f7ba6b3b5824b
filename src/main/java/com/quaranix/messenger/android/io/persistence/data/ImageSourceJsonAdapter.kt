/*
 * Converts ImageSource to and from a JSON object of ten optional keys. fromJson reads each
 * recognised key into a local and clears that key's bit in mask0. If all ten keys were present, it
 * calls the ordinary constructor. Otherwise it calls the Kotlin default-arguments constructor,
 * found by reflection, which substitutes class defaults for the missing keys. That constructor is
 * looked up once and kept in constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ImageSourceJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<ImageSource>() {
   @Volatile
   private var constructorRef: Constructor<ImageSource>? = null

  /**
   * A name's position here is both the selectName index in fromJson and the bit cleared in mask0.
   * For example, "width" is bit 0 (0x1), "isLoaded" bit 7 (0x80) and "downloadUrl" bit 9 (0x200).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width",
      "height", "url", "alt", "orientation", "originalMimeType", "localUri", "isLoaded",
      "modified", "downloadUrl")

   /**
    * Shared by width, height and orientation; the boxed Int type lets a JSON null decode to null.
    */
   private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLoaded")

   override fun fromJson(reader: JsonReader): ImageSource {
      var width: Int? = null
      var height: Int? = null
      var url: String? = null
      var alt: String? = null
      var orientation: Int? = null
      var originalMimeType: String? = null
      var localUri: String? = null
      // This false is only a placeholder: if "isLoaded" is absent, bit 7 stays set and the default
      // constructor supplies the class default instead.
      var isLoaded: Boolean = false
      var modified: String? = null
      var downloadUrl: String? = null
      // A bit that stays set marks a property that was absent and takes its default value.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               width = nullableIntAdapter.fromJson(reader)
               // The bit is cleared even when the value is JSON null, so an explicit null counts
               // as present and that null is passed on rather than the default.
               mask0 = mask0 and 0x1.inv()
            }
            1 -> {
               height = nullableIntAdapter.fromJson(reader)
               mask0 = mask0 and 0x2.inv()
            }
            2 -> {
               url = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x4.inv()
            }
            3 -> {
               alt = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x8.inv()
            }
            4 -> {
               orientation = nullableIntAdapter.fromJson(reader)
               mask0 = mask0 and 0x10.inv()
            }
            5 -> {
               originalMimeType = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x20.inv()
            }
            6 -> {
               localUri = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x40.inv()
            }
            7 -> {
               // A JSON null for isLoaded fails with a JsonDataException instead of falling back
               // to false.
               isLoaded = booleanAdapter.fromJson(reader)
                   ?: throw JsonDataExceptions.unexpectedNull("isLoaded", "isLoaded", reader)
               mask0 = mask0 and 0x80.inv()
            }
            8 -> {
               modified = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x100.inv()
            }
            9 -> {
               downloadUrl = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x200.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // -1 with its ten low bits cleared is -1024. An object holding only "width" and "url" clears
      // 0x1 and 0x4, giving mask0 = -6, so the reflective path is taken.
      if (mask0 == -1024) {
         // All ten properties were present.
         return ImageSource(
             width = width,
             height = height,
             url = url,
             alt = alt,
             orientation = orientation,
             originalMimeType = originalMimeType,
             localUri = localUri,
             isLoaded = isLoaded,
             modified = modified,
             downloadUrl = downloadUrl
         )
      } else {
         // Some properties were absent: use the synthetic constructor that fills in defaults.
         val localConstructor: Constructor<ImageSource> = this.constructorRef
             ?: ImageSource::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                 Int::class.javaObjectType, String::class.java, String::class.java,
                 Int::class.javaObjectType, String::class.java, String::class.java,
                 Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                 Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                 .also { this.constructorRef = it }
         // Arguments follow the constructor's parameter order, then mask0, whose set bits choose
         // which arguments are replaced by defaults, then null for the marker parameter.
         return localConstructor.newInstance(
             width,
             height,
             url,
             alt,
             orientation,
             originalMimeType,
             localUri,
             isLoaded,
             modified,
             downloadUrl,
             mask0,
             null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value_: ImageSource?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every property is written, isLoaded included; a null value is kept or dropped according to
      // the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("width")
      nullableIntAdapter.toJson(writer, value_.width)
      writer.name("height")
      nullableIntAdapter.toJson(writer, value_.height)
      writer.name("url")
      nullableStringAdapter.toJson(writer, value_.url)
      writer.name("alt")
      nullableStringAdapter.toJson(writer, value_.alt)
      writer.name("orientation")
      nullableIntAdapter.toJson(writer, value_.orientation)
      writer.name("originalMimeType")
      nullableStringAdapter.toJson(writer, value_.originalMimeType)
      writer.name("localUri")
      nullableStringAdapter.toJson(writer, value_.localUri)
      writer.name("isLoaded")
      booleanAdapter.toJson(writer, value_.isLoaded)
      writer.name("modified")
      nullableStringAdapter.toJson(writer, value_.modified)
      writer.name("downloadUrl")
      nullableStringAdapter.toJson(writer, value_.downloadUrl)
      writer.endObject()
   }

   /**
    * Capacity 33 is exactly the length of "GeneratedJsonAdapter(ImageSource)".
    */
   override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ImageSource").append(')')
   }
}
