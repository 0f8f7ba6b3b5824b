/*
 * Reads and writes AttachmentResponse as a JSON object with Moshi. fromJson matches each key to
 * its index in options and passes the value to a typed adapter. For every property other than id,
 * it also clears that index's bit in mask0. After the object closes, the mask chooses between the
 * plain constructor and a reflective constructor that fills absent properties with their defaults;
 * that constructor is looked up once and then cached. toJson writes all twelve properties back
 * under the same names.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AttachmentResponseJsonAdapter(
  moshi: Moshi
): JsonAdapter<AttachmentResponse>() {
  /**
   * The index of each name here is both what selectName returns and, for indexes 1 to 11, the bit
   * cleared in mask0, so reordering names shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "contentType",
      "length", "created", "modified", "downloadUrl", "fileId", "modelId", "storage",
      "storageAvailable", "metadata")

  /**
   * Non-null and used only for id; nullableStringAdapter serves name, contentType, downloadUrl,
   * fileId and modelId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Boxed Long so a JSON null can be read; shared by length, created and modified.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "length")

  private val nullableAttachmentStorageAdapter: JsonAdapter<AttachmentStorage?> =
      moshi.adapter(AttachmentStorage::class.java, emptySet(), "storage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "storageAvailable")

  private val nullableAttachmentMetadataAdapter: JsonAdapter<AttachmentMetadata?> =
      moshi.adapter(AttachmentMetadata::class.java, emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<AttachmentResponse>? = null

  override fun fromJson(reader: JsonReader): AttachmentResponse {
    var id: String? = null
    var name: String? = null
    var contentType: String? = null
    var length: Long? = null
    var created: Long? = null
    var modified: Long? = null
    var downloadUrl: String? = null
    var fileId: String? = null
    var modelId: String? = null
    var storage: AttachmentStorage? = null
    var storageAvailable: Boolean? = null
    var metadata: AttachmentMetadata? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id is required: an explicit JSON null throws here at once, while an absent id throws
        // only after endObject. Its bit 0 is never cleared.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null reaches the
          // constructor instead of the property's default. A repeated key overwrites the value and
          // clears the same bit again, so the last occurrence wins.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          length = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          created = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          modified = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          downloadUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          fileId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          modelId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          storage = nullableAttachmentStorageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          storageAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          metadata = nullableAttachmentMetadataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff001 is -1 with bits 1 to 11 cleared, which happens only when all eleven optional
    // names appeared. For example, JSON holding just id and name leaves mask0 at 0xfffffffd, so
    // the reflective branch runs.
    if (mask0 == 0xfffff001.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly.
      return AttachmentResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          contentType = contentType,
          length = length,
          created = created,
          modified = modified,
          downloadUrl = downloadUrl,
          fileId = fileId,
          modelId = modelId,
          storage = storage,
          storageAvailable = storageAvailable,
          metadata = metadata
      )
    } else {
      // Missing parameters fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<AttachmentResponse> = this.constructorRef
          ?: AttachmentResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, AttachmentStorage::class.java,
          Boolean::class.javaObjectType, AttachmentMetadata::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing mask0 tells the synthetic constructor which arguments to replace with
      // defaults: a still-set bit among 1 to 11 marks an absent property. The final null fills the
      // marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          contentType,
          length,
          created,
          modified,
          downloadUrl,
          fileId,
          modelId,
          storage,
          storageAvailable,
          metadata,
          mask0,
          null
      )
    }
  }

  /**
   * Writes keys under the same names as options, so the output can be read back by fromJson;
   * nullable properties go through nullable adapters, which accept null values.
   */
  override fun toJson(writer: JsonWriter, `value_`: AttachmentResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value_`.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value_`.name)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, `value_`.contentType)
    writer.name("length")
    nullableLongAdapter.toJson(writer, `value_`.length)
    writer.name("created")
    nullableLongAdapter.toJson(writer, `value_`.created)
    writer.name("modified")
    nullableLongAdapter.toJson(writer, `value_`.modified)
    writer.name("downloadUrl")
    nullableStringAdapter.toJson(writer, `value_`.downloadUrl)
    writer.name("fileId")
    nullableStringAdapter.toJson(writer, `value_`.fileId)
    writer.name("modelId")
    nullableStringAdapter.toJson(writer, `value_`.modelId)
    writer.name("storage")
    nullableAttachmentStorageAdapter.toJson(writer, `value_`.storage)
    writer.name("storageAvailable")
    nullableBooleanAdapter.toJson(writer, `value_`.storageAvailable)
    writer.name("metadata")
    nullableAttachmentMetadataAdapter.toJson(writer, `value_`.metadata)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length: 21 characters of prefix, 18 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AttachmentResponse").append(')')
  }
}
