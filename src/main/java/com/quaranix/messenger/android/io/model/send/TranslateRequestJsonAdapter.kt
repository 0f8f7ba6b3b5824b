/*
 * Converts TranslateRequest to and from JSON, where targetLanguage and text are required and
 * textType may be absent or null. fromJson records in a bit mask whether the textType key was
 * seen. If it was, fromJson calls the normal constructor. If not, it calls Kotlin's
 * default-argument constructor so textType gets its declared default. toJson writes the three
 * fields in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TranslateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targetLanguage", "text",
      "textType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetLanguage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textType")

  /**
   * Caches the reflective default-argument constructor. Volatile makes a cached value visible
   * across threads; a race only looks it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<TranslateRequest>? = null

  override fun fromJson(reader: JsonReader): TranslateRequest {
    var targetLanguage: String? = null
    var text: String? = null
    var textType: String? = null
    // All bits start set, meaning every parameter takes its default. Only bit 2, for textType, is
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetLanguage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetLanguage", "targetLanguage", reader)
        1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        2 -> {
          textType = nullableStringAdapter.fromJson(reader)
          // Clearing bit 2 marks textType as supplied, even when its JSON value was null. For
          // example, -1 and (4).inv() is -1 and -5, which gives -5.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only if bit 2 was cleared, meaning textType appeared. In that case the plain
    // constructor is enough.
    return if (mask0 == (1 shl 2).inv()) {
      TranslateRequest(
          targetLanguage = targetLanguage ?: throw
              Util.missingProperty("targetLanguage", "targetLanguage", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          textType = textType
      )
    } else {
      // The parameter list is the three fields, then the int mask and the marker type that Kotlin
      // adds to a constructor with defaults. It must match TranslateRequest's parameters, or the
      // lookup throws.
      val localConstructorRef = this.constructorRef ?: TranslateRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes mask0 with bit 2 still set, so the constructor uses textType's default, and passes
      // null for the marker argument.
      localConstructorRef.newInstance(
          targetLanguage ?: throw Util.missingProperty("targetLanguage",
              "targetLanguage", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          textType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TranslateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetLanguage")
    stringAdapter.toJson(writer, value.targetLanguage)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    // Whether a null textType shows up in the output depends on the writer's serializeNulls
    // setting.
    writer.name("textType")
    nullableStringAdapter.toJson(writer, value.textType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TranslateRequest)"
}
