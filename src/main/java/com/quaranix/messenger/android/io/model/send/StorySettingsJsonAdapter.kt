/*
 * Reads and writes StorySettings as a JSON object with three optional booleans. Each key that is
 * found clears its own bit in mask0, so after the object ends the mask shows which parameters fall
 * back to the data class defaults. With all three present, the normal constructor is called.
 * Otherwise a cached reflective constructor receives the values plus the mask and applies the
 * defaults itself.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

class StorySettingsJsonAdapter(moshi: Moshi) : JsonAdapter<StorySettings>() {

  private val options = JsonReader.Options.of("readConfirmation", "teasered", "pinned")

  /**
   * This single Boolean adapter is shared by all three keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(),
      "readConfirmation"
  )

  @Volatile
  private var constructorRef: Constructor<StorySettings>? = null

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("StorySettings").append(')')
  }

  override fun fromJson(reader: JsonReader): StorySettings {
    // Locals start at false, but a value only counts when its bit was cleared; parameters whose
    // bit is still set take the constructor defaults.
    var readConfirmation: Boolean? = false
    var teasered: Boolean? = false
    var pinned: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        readConfirmation = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                "readConfirmation", "readConfirmation", reader)
        // Bit 0 is readConfirmation, bit 1 is teasered and bit 2 is pinned.
        mask0 = mask0 and (1 shl 0).inv()
      }
      1 -> {
        teasered = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("teasered", "teasered",
                reader)
        mask0 = mask0 and (1 shl 1).inv()
      }
      2 -> {
        pinned = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("pinned", "pinned", reader)
        mask0 = mask0 and (1 shl 2).inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -8 has bits 0 to 2 all cleared, meaning every key was read, so the not-null assertions hold.
    // For example, reading only pinned clears bit 2 of -1 and gives -5, which takes the reflective
    // path.
    return if (mask0 == -8) {
      StorySettings(
          readConfirmation = readConfirmation!!,
          teasered = teasered!!,
          pinned = pinned!!
      )
    } else {
      // Looked up once and stored in constructorRef; the Int parameter carries the mask and the
      // final marker parameter is passed as null.
      val localConstructor = constructorRef ?: StorySettings::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          readConfirmation, teasered, pinned,
          mask0, null
      )
    }
  }

  /**
   * All three keys are always written, including values that equal the defaults.
   */
  override fun toJson(writer: JsonWriter, value: StorySettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("readConfirmation")
    booleanAdapter.toJson(writer, value.readConfirmation)
    writer.name("teasered")
    booleanAdapter.toJson(writer, value.teasered)
    writer.name("pinned")
    booleanAdapter.toJson(writer, value.pinned)
    writer.endObject()
  }
}
