/*
 * Converts DividerWidgetSettings to and from a JSON object with the keys hideMobile and text.
 * fromJson records in bit 0 of a mask whether hideMobile was read. If it was, the ordinary
 * constructor is called. If not, a reflectively located constructor that takes an Int mask and a
 * marker argument is used, so the class's declared default for hideMobile applies. That
 * constructor is looked up once and kept in constructorRef for later calls.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class WidgetSettings_DividerWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DividerWidgetSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(), "hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "text")

  /**
   * Volatile, so a reference cached by one thread is seen by others; concurrent first calls may
   * each perform the lookup.
   */
  @Volatile private var constructorRef: Constructor<DividerWidgetSettings>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"WidgetSettings.DividerWidgetSettings"})"

  override fun toJson(writer: JsonWriter, value: DividerWidgetSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    booleanAdapter.toJson(writer, value.hideMobile)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DividerWidgetSettings {
    var hideMobile: Boolean? = false
    var text: String? = null
    reader.beginObject()
    // Bit 0 is cleared once hideMobile has been read; otherwise its default is applied.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hideMobile = booleanAdapter.fromJson(reader) ?:
              throw JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> text = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Worked case: {"text":"a"} leaves mask0 at -1, so the else branch runs; {"hideMobile":true}
    // clears bit 0, which gives -2 and the direct call.
    return if (mask0 == -2) {
      DividerWidgetSettings(
        hideMobile = hideMobile as Boolean,
        text = text
      )
    } else {
      val localConstructor: Constructor<DividerWidgetSettings> =
          this.constructorRef ?:
          DividerWidgetSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // With bit 0 still set in mask0, the constructor ignores the hideMobile passed here and uses
      // its declared default.
      localConstructor.newInstance(
          hideMobile,
          text,
          mask0,
          null
      )
    }
  }
}
