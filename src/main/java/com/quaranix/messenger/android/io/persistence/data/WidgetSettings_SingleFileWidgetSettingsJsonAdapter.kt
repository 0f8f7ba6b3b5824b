/*
 * Converts SingleFileWidgetSettings to and from a JSON object with eight keys: five hide flags,
 * fileId, senderId and title. fromJson gathers values in any key order into nullable locals and
 * then calls the constructor directly, because no property is left to a default here. Every key
 * except title must be present and non-null. toJson writes the keys back in the order of the
 * options list, through the three adapters built in the constructor.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import adapters.AdapterUtils

public class WidgetSettings_SingleFileWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleFileWidgetSettings>() {

  /**
   * The branch numbers in fromJson are positions in this list, so the list order and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "hideDate", "hideSender",
      "hidePreview", "hideDownload", "fileId", "senderId", "title")

  private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.adapter(moshi, Boolean::class.java, "hideMobile",
      "adapter(...)")

  /**
   * This non-null String adapter is shared by fileId and senderId; title uses the nullable adapter
   * below.
   */
  private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "fileId",
      "adapter(...)")

  private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java,
      "title", "adapter(...)")

  override fun fromJson(reader: JsonReader): SingleFileWidgetSettings {
    reader.beginObject()
    var hideMobile: Boolean? = null
    var hideDate: Boolean? = null
    var hideSender: Boolean? = null
    var hidePreview: Boolean? = null
    var hideDownload: Boolean? = null
    var fileId: String? = null
    var senderId: String? = null
    var title: String? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins. Unknown keys are
    // skipped along with their whole value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any flag, fileId or senderId throws unexpectedNull at once. A missing
        // key is only detected after endObject.
        0 -> hideMobile = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hideMobile",
            "hideMobile", reader)
        1 -> hideDate = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hideDate",
            "hideDate", reader)
        2 -> hideSender = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hideSender",
            "hideSender", reader)
        3 -> hidePreview = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hidePreview",
            "hidePreview", reader)
        4 -> hideDownload = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hideDownload",
            "hideDownload", reader)
        5 -> fileId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("fileId", "fileId",
            reader)
        6 -> senderId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("senderId",
            "senderId", reader)
        // title accepts JSON null and stays null when absent.
        7 -> title = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order. For example, an object lacking both hideDate and
    // fileId reports hideDate.
    return SingleFileWidgetSettings(
        hideMobile = hideMobile ?: throw JsonUtil.missingProperty("hideMobile", "hideMobile", reader),
        hideDate = hideDate ?: throw JsonUtil.missingProperty("hideDate", "hideDate", reader),
        hideSender = hideSender ?: throw JsonUtil.missingProperty("hideSender", "hideSender", reader),
        hidePreview = hidePreview ?: throw JsonUtil.missingProperty("hidePreview", "hidePreview", reader),
        hideDownload = hideDownload ?: throw JsonUtil.missingProperty("hideDownload", "hideDownload", reader),
        fileId = fileId ?: throw JsonUtil.missingProperty("fileId", "fileId", reader),
        senderId = senderId ?: throw JsonUtil.missingProperty("senderId", "senderId", reader), title =
        title
      )
  }

  override fun toJson(writer: JsonWriter, value_: SingleFileWidgetSettings?): Unit {
    // A null value throws rather than writing JSON null; wrap the adapter with nullSafe() to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    // Each helper call receives the next key, and the following call or line writes only its
    // value, so pairing relies on the helper writing the value and then that name. The last call,
    // for example, leaves fileId to be filled by stringAdapter below.
    AdapterUtils.writeValueAndName(value_.hideMobile, booleanAdapter, writer, "hideDate")
    AdapterUtils.writeValueAndName(value_.hideDate, booleanAdapter, writer, "hideSender")
    AdapterUtils.writeValueAndName(value_.hideSender, booleanAdapter, writer, "hidePreview")
    AdapterUtils.writeValueAndName(value_.hidePreview, booleanAdapter, writer, "hideDownload")
    AdapterUtils.writeValueAndName(value_.hideDownload, booleanAdapter, writer, "fileId")
    stringAdapter.toJson(writer, value_.fileId)
    writer.name("senderId")
    stringAdapter.toJson(writer, value_.senderId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String {
    // 61 equals the character count of the label text.
    return AdapterUtils.buildString(61, "GeneratedJsonAdapter(WidgetSettings.SingleFileWidgetSettings)",
        "toString(...)")
  }
}
