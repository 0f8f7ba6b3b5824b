/*
 * Converts TeaserWidgetSettings to and from a JSON object with keys hideMobile, format,
 * imageHeight, autoPlayDelay and slides; slides is decoded as a list of TeaserSlide through a
 * nested list adapter. fromJson collects values in any order and marks in mask0 whether hideMobile
 * was read. It then calls either the plain constructor or a cached reflective defaults
 * constructor, so that a missing hideMobile gets its declared default. toJson writes all five keys
 * in a fixed order. The cached constructor is the only state kept between calls.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as CommunityMapper
import adapters.AdapterUtils as HashUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import adapters.AdapterUtils

public class WidgetSettings_TeaserWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<TeaserWidgetSettings>() {

  /**
   * selectName returns positions in this list, so the when branches 0 to 4 must follow this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "format", "imageHeight",
      "autoPlayDelay", "slides")

  private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.adapter(moshi, Boolean::class.java,
      "hideMobile", "adapter(...)")

  private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "format",
      "adapter(...)")

  /**
   * The boxed Integer type lets imageHeight be null, and the same boxed type appears in the
   * constructor lookup below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = AdapterUtils.adapter(moshi, Int::class.javaObjectType,
      "imageHeight", "adapter(...)")

  private val doubleAdapter: JsonAdapter<Double> = AdapterUtils.adapter(moshi, Double::class.java,
      "autoPlayDelay", "adapter(...)")

  /**
   * The adapter is built for the parameterized List<TeaserSlide> type, so the element type is
   * known when decoding slides.
   */
  private val listOfTeaserSlideAdapter: JsonAdapter<List<TeaserSlide>> =
      HashUtils.adapter(moshi, CommunityMapper.newParameterizedType(List::class.java,
      TeaserSlide::class.java), "slides", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<TeaserWidgetSettings>? = null

  override fun fromJson(reader: JsonReader): TeaserWidgetSettings {
    reader.beginObject()
    // The false here is only a placeholder for the reflective call; mask0, not this value, records
    // whether hideMobile was read.
    var hideMobile: Boolean? = false
    // bit 0 stays set while hideMobile is absent, so the constructor default is used
    var mask0 = -1
    var format: String? = null
    var imageHeight: Int? = null
    var autoPlayDelay: Double? = null
    var slides: List<TeaserSlide>? = null
    // A repeated key overwrites the earlier value, and an unknown key is skipped with its whole
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hideMobile = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hideMobile",
              "hideMobile", reader)
          // -1 with bit 0 cleared is -2, the value tested after endObject.
          mask0 = mask0 and 1.inv()
        }
        1 -> format = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("format", "format",
            reader)
        // imageHeight may be JSON null or absent and stays null in both cases. By contrast,
        // format, autoPlayDelay and slides reject JSON null here and throw missingProperty later
        // if absent.
        2 -> imageHeight = nullableIntAdapter.fromJson(reader)
        3 -> autoPlayDelay = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("autoPlayDelay",
            "autoPlayDelay", reader)
        4 -> slides = listOfTeaserSlideAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("slides",
            "slides", reader)
      }
    }
    reader.endObject()
    // A value of -2 means hideMobile was supplied, so the plain constructor is called and the
    // Elvis on hideMobile cannot fire.
    if (mask0 == -2) {
      return TeaserWidgetSettings(
          hideMobile = hideMobile ?: false,
          format = format ?: throw JsonUtil.missingProperty("format", "format", reader),
          imageHeight = imageHeight,
          autoPlayDelay = autoPlayDelay ?: throw JsonUtil.missingProperty("autoPlayDelay", "autoPlayDelay",
              reader), slides = slides ?: throw JsonUtil.missingProperty("slides", "slides", reader)
        )
    } else {
      // List appears as the raw class because generic arguments are erased in the JVM signature.
      // The trailing Int is the mask and the last type is the marker. The whole list must follow
      // the primary constructor's parameter order.
      val localConstructor: Constructor<TeaserWidgetSettings> =
          this.constructorRef ?: TeaserWidgetSettings::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
              Double::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 = -1, the placeholder false is ignored in favour of the declared default.
      // Required properties still throw missingProperty when absent.
      return localConstructor.newInstance(
          hideMobile,
          format ?: throw JsonUtil.missingProperty("format", "format", reader),
          imageHeight,
          autoPlayDelay ?: throw JsonUtil.missingProperty("autoPlayDelay", "autoPlayDelay", reader),
          slides ?: throw JsonUtil.missingProperty("slides", "slides", reader),
          mask0,
          null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TeaserWidgetSettings?): Unit {
    // A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    // The helper is handed the next key, format, whose value the following line writes alone.
    // Pairing therefore relies on the helper writing hideMobile's value and then that name.
    AdapterUtils.writeValueAndName(value_.hideMobile, booleanAdapter, writer, "format")
    stringAdapter.toJson(writer, value_.format)
    writer.name("imageHeight")
    nullableIntAdapter.toJson(writer, value_.imageHeight)
    writer.name("autoPlayDelay")
    doubleAdapter.toJson(writer, value_.autoPlayDelay)
    writer.name("slides")
    listOfTeaserSlideAdapter.toJson(writer, value_.slides)
    writer.endObject()
  }

  override fun toString(): String {
    // 57 equals the character count of the label text.
    return AdapterUtils.buildString(57, "GeneratedJsonAdapter(WidgetSettings.TeaserWidgetSettings)",
        "toString(...)")
  }
}
