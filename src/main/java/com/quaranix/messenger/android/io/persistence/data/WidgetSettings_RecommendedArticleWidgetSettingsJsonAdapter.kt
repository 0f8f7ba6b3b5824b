/*
 * Converts RecommendedArticleWidgetSettings to and from a JSON object with six keys: hideMobile,
 * articleCount, showTeaserText, showTeaserImage, layout and title. fromJson reads the keys in any
 * order into nullable locals and records in mask0 whether hideMobile appeared. It then calls
 * either the plain constructor or a cached reflective defaults constructor, so that a missing
 * hideMobile takes its declared default. toJson writes the same keys in a fixed order through the
 * adapters built once per instance. The cached constructor is the only mutable state shared
 * between calls.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import adapters.AdapterUtils

public class WidgetSettings_RecommendedArticleWidgetSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedArticleWidgetSettings>() {

  /**
   * selectName returns a matched key's position in this list, so the when branches 0 to 5 depend
   * on this exact order. Reordering the list without renumbering the branches would store values
   * in the wrong slots.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "articleCount", "showTeaserText",
      "showTeaserImage", "layout", "title")

  /**
   * One Boolean adapter serves all three flags, and one nullable String adapter serves both layout
   * and title.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.adapter(moshi, Boolean::class.java,
      "hideMobile", "adapter(...)")

  private val intAdapter: JsonAdapter<Int> = AdapterUtils.adapter(moshi, Int::class.java, "articleCount",
      "adapter(...)")

  private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java,
      "layout", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<RecommendedArticleWidgetSettings>? = null

  override fun fromJson(reader: JsonReader): RecommendedArticleWidgetSettings {
    reader.beginObject()
    // The false here is only a placeholder for the reflective call; whether hideMobile was
    // actually read is tracked by mask0.
    var hideMobile: Boolean? = false
    // bit 0 stays set while hideMobile is absent, so the constructor default is used
    var mask0 = -1
    var articleCount: Int? = null
    var showTeaserText: Boolean? = null
    var showTeaserImage: Boolean? = null
    var layout: String? = null
    var title: String? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, nested objects or arrays
          // included, so extra fields never fail the decode.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hideMobile = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hideMobile",
              "hideMobile", reader)
          // Clearing bit 0 of -1 (binary ...1111) gives ...1110, which is -2, the value tested
          // after endObject.
          mask0 = mask0 and 1.inv()
        }
        // An explicit JSON null for articleCount or either teaser flag throws unexpectedNull here.
        // A key that is absent is reported differently, by missingProperty after endObject.
        1 -> articleCount = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("articleCount",
            "articleCount", reader)
        2 -> showTeaserText = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showTeaserText",
            "showTeaserText", reader)
        3 -> showTeaserImage = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showTeaserImage",
            "showTeaserImage", reader)
        // layout and title accept JSON null and stay null when absent, because nothing later
        // replaces them.
        4 -> layout = nullableStringAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A value of -2 means every parameter that has a default was supplied, so the plain
    // constructor is called. The Elvis on hideMobile cannot fire, because a value that was read is
    // never null.
    if (mask0 == -2) {
      return RecommendedArticleWidgetSettings(
          hideMobile = hideMobile ?: false,
          articleCount = articleCount ?: throw JsonUtil.missingProperty("articleCount", "articleCount", reader),
          showTeaserText = showTeaserText ?: throw JsonUtil.missingProperty("showTeaserText", "showTeaserText",
              reader),
          showTeaserImage = showTeaserImage ?: throw JsonUtil.missingProperty("showTeaserImage",
              "showTeaserImage", reader), layout = layout, title = title
        )
    } else {
      // Kotlin's synthetic defaults constructor takes the six properties, then an Int mask, then a
      // marker. This signature must follow the primary constructor, or getDeclaredConstructor
      // throws NoSuchMethodException.
      val localConstructor: Constructor<RecommendedArticleWidgetSettings> =
          this.constructorRef ?: RecommendedArticleWidgetSettings::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Because bit 0 of mask0 is still set, the placeholder false passed first is ignored and the
      // class default is used. Required properties still throw missingProperty when absent.
      return localConstructor.newInstance(
          hideMobile,
          articleCount ?: throw JsonUtil.missingProperty("articleCount", "articleCount", reader),
          showTeaserText ?: throw JsonUtil.missingProperty("showTeaserText", "showTeaserText", reader),
          showTeaserImage ?: throw JsonUtil.missingProperty("showTeaserImage", "showTeaserImage", reader),
          layout,
          title,
          mask0,
          null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedArticleWidgetSettings?): Unit {
    // A null value throws instead of producing JSON null; callers that need null must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    // Each helper call is handed the next key, and the line after it writes only a value. Keys and
    // values therefore stay paired only if the helper writes this value and then that name.
    AdapterUtils.writeValueAndName(value_.hideMobile, booleanAdapter, writer, "articleCount")
    intAdapter.toJson(writer, value_.articleCount)
    writer.name("showTeaserText")
    AdapterUtils.writeValueAndName(value_.showTeaserText, booleanAdapter, writer, "showTeaserImage")
    AdapterUtils.writeValueAndName(value_.showTeaserImage, booleanAdapter, writer, "layout")
    nullableStringAdapter.toJson(writer, value_.layout)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String {
    // 69 equals the character count of the label text.
    return AdapterUtils.buildString(69, "GeneratedJsonAdapter(WidgetSettings.RecommendedArticleWidgetSettings)",
        "toString(...)")
  }
}
