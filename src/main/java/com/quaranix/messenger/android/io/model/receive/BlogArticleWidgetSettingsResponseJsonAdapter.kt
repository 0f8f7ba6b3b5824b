/*
 * Moshi adapter for BlogArticleWidgetSettingsResponse with two optional fields. Absent values and
 * JSON nulls both end up as null, and unknown names are skipped.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BlogArticleWidgetSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BlogArticleWidgetSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_articleId")

  /**
   * The boxed Boolean type lets the adapter return null instead of failing on a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "_articleId")

  public override fun fromJson(reader: JsonReader): BlogArticleWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var _articleId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        1 -> _articleId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlogArticleWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        _articleId = _articleId)
  }

  public override fun toJson(writer: JsonWriter, value: BlogArticleWidgetSettingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written. Whether a null value appears as null or is dropped along with
    // its name depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("_hideMobile")
    nullableBooleanAdapter.toJson(writer, value._hideMobile)
    writer.name("_articleId")
    nullableStringAdapter.toJson(writer, value._articleId)
    writer.endObject()
  }

  /**
   * Capacity 55 is the 21-character prefix, 33 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BlogArticleWidgetSettingsResponse").append(')')
    }
}
