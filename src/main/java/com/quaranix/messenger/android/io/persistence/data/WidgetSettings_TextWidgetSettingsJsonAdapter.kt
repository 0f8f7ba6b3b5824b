/*
 * Converts TextWidgetSettings to and from a JSON object with keys hideMobile and text, both
 * optional on input. fromJson records in mask0 whether hideMobile was read. When it was, the
 * constructor is called directly; otherwise a cached reflective defaults constructor lets the
 * class supply hideMobile's default. toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import adapters.AdapterUtils

public class WidgetSettings_TextWidgetSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<TextWidgetSettings>() {

  /**
   * The when branches 0 and 1 in fromJson are positions in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "text")

  private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.adapter(moshi, Boolean::class.java,
      "hideMobile", "adapter(...)")

  private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java,
      "text", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<TextWidgetSettings>? = null

  override fun fromJson(reader: JsonReader): TextWidgetSettings {
    reader.beginObject()
    // The false here is a placeholder; only mask0 records whether hideMobile was actually read.
    var hideMobile: Boolean? = false
    var text: String? = null
    // bit 0 stays set while hideMobile is absent, so the constructor default is used
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hideMobile = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hideMobile",
              "hideMobile", reader)
          mask0 = mask0 and 1.inv()
        }
        // text accepts JSON null and stays null when absent. An empty object {} therefore decodes
        // with text null and hideMobile at its default.
        1 -> text = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A value of -2 means hideMobile was read, so the plain constructor is called.
    if (mask0 == -2) {
      return TextWidgetSettings(hideMobile = hideMobile ?: false, text = text)
    } else {
      val localConstructor: Constructor<TextWidgetSettings> =
          this.constructorRef ?: TextWidgetSettings::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the signature above: the hideMobile placeholder, text, mask0 (-1
      // here) and null for the marker.
      return localConstructor.newInstance(hideMobile, text, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TextWidgetSettings?): Unit {
    if (value_ == null) {
      // A null value throws rather than writing JSON null; wrap the adapter with nullSafe() to
      // allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    // The helper receives the next key, text, whose value the following line writes alone.
    AdapterUtils.writeValueAndName(value_.hideMobile, booleanAdapter, writer, "text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String {
    // 55 equals the character count of the label text.
    return AdapterUtils.buildString(55, "GeneratedJsonAdapter(WidgetSettings.TextWidgetSettings)",
        "toString(...)")
  }
}
