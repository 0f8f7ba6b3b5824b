/*
 * Converts DownloadsWidgetSettingsResponse to and from JSON objects keyed _hideMobile, _files and
 * _title. The constructor gets one delegate adapter per field type from the given Moshi, and
 * fromJson and toJson send each field through its delegate. Every field is nullable, so an absent
 * key or a null value leaves that field null and throws nothing.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DownloadsWidgetSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadsWidgetSettingsResponse>() {

  /**
   * selectName returns a key's index in this list, and the branches in fromJson match that index
   * as 0, 1 and 2, so the order here and there must agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_files", "_title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

  private val nullableListOfWidgetAppResponseAdapter:
      JsonAdapter<List<WidgetAppResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      WidgetAppResponse::class.java), emptySet(), "_files")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "_title")

  override fun toString(): String = "GeneratedJsonAdapter(DownloadsWidgetSettingsResponse)"

  override fun fromJson(reader: JsonReader): DownloadsWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var _files: List<WidgetAppResponse>? = null
    var _title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        1 -> _files = nullableListOfWidgetAppResponseAdapter.fromJson(reader)
        2 -> _title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    return DownloadsWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        _files = _files,
        _title = _title
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownloadsWidgetSettingsResponse?) {
    // A null value_ is rejected here, while null fields inside a present value are handed to the
    // nullable delegates.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_hideMobile")
    nullableBooleanAdapter.toJson(writer, value_._hideMobile)
    writer.name("_files")
    nullableListOfWidgetAppResponseAdapter.toJson(writer, value_._files)
    writer.name("_title")
    nullableStringAdapter.toJson(writer, value_._title)
    writer.endObject()
  }
}
