/*
 * Converts ImageWidgetSettingsResponse to and from a JSON object with the keys _hideMobile, _url,
 * _image and _linkTarget, all of them optional. fromJson walks the object once, matches each key
 * to its position in options, and passes the value to the child adapter for that position. toJson
 * writes the four keys back in a fixed order. The child adapters are taken from the Moshi instance
 * once, when the adapter is built, and are reused on every call.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

class ImageWidgetSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageWidgetSettingsResponse>() {

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_url", "_image",
      "_linkTarget")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = AdapterUtils.adapter(moshi, Boolean::class.javaObjectType, "_hideMobile", "adapter(...)")

  private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java, "_url", "adapter(...)")

  private val nullableWidgetImageResponseAdapter: JsonAdapter<WidgetImageResponse?> = AdapterUtils.adapter(moshi, WidgetImageResponse::class.java, "_image", "adapter(...)")

  override fun fromJson(reader: JsonReader): ImageWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var _url: String? = null
    var _image: WidgetImageResponse? = null
    var _linkTarget: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        1 -> _url = nullableStringAdapter.fromJson(reader)
        2 -> _image = nullableWidgetImageResponseAdapter.fromJson(reader)
        // _linkTarget reuses the Boolean adapter of _hideMobile, since both fields have the same
        // type.
        3 -> _linkTarget = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gives -1, and both its name and its value are skipped so the reader
          // stays on key boundaries. For example, {"_url":"a","x":1} yields only _url = "a".
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent, or whose adapter returns null, leaves its field null. If a key
    // repeats, the last value read wins.
    return ImageWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        _url = _url,
        _image = _image,
        _linkTarget = _linkTarget
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageWidgetSettingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_hideMobile")
    nullableBooleanAdapter.toJson(writer, value._hideMobile)
    writer.name("_url")
    nullableStringAdapter.toJson(writer, value._url)
    writer.name("_image")
    nullableWidgetImageResponseAdapter.toJson(writer, value._image)
    writer.name("_linkTarget")
    nullableBooleanAdapter.toJson(writer, value._linkTarget)
    writer.endObject()
  }

  override fun toString(): String = AdapterUtils.buildString(49, "GeneratedJsonAdapter(ImageWidgetSettingsResponse)",
      "toString(...)")
}
