/*
 * Converts StoryPublisher to and from JSON. The id key is required, while type may be omitted so
 * that the data class default applies. While reading, a bit mask records which defaulted
 * parameters were actually supplied. When all of them are present the ordinary constructor runs;
 * otherwise the constructor Kotlin adds for default arguments is looked up once, cached and given
 * the mask so it can fill in the default.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoryPublisherJsonAdapter(moshi: Moshi) : JsonAdapter<StoryPublisher>() {

  private val options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "id"
  )

  /**
   * Volatile so that a constructor cached by one thread is visible to others, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StoryPublisher>? = null

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("StoryPublisher").append(')')
  }

  override fun fromJson(reader: JsonReader): StoryPublisher {
    var id: String? = null
    var type: String? = null
    // All bits set means every defaulted parameter is still missing; bit 1 stands for type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
      1 -> {
        type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        // Clearing bit 1 marks type as supplied, which turns -1 into -3.
        mask0 = mask0 and (1 shl 1).inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -3 is reached only when type was read, so the cast on type cannot meet null here.
    return if (mask0 == -3) {
      StoryPublisher(
          id = id ?: throw missingProperty("id", "id", reader),
          type as String
      )
    } else {
      // The Int and marker parameters belong to the default-argument constructor; with bit 1 still
      // set it substitutes USER for the null type.
      val localConstructor = constructorRef ?: StoryPublisher::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          type, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StoryPublisher?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
