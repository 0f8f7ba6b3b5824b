/*
 * Moshi adapter for BlogArticleWidgetResponse, where all five fields are required and non-null.
 * fromJson reads the fields in any order into nullable locals and skips unknown names. It then
 * builds the object, failing on the first missing field. Nested settings go through an adapter
 * obtained from the same Moshi instance. toJson writes the fields in declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BlogArticleWidgetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BlogArticleWidgetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority",
      "settings")

  /**
   * One String adapter serves id, key and slot because they share a type and have no annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

  private val blogArticleWidgetSettingsResponseAdapter:
      JsonAdapter<BlogArticleWidgetSettingsResponse> =
      moshi.adapter(BlogArticleWidgetSettingsResponse::class.java, emptySet(), "settings")

  public override fun fromJson(reader: JsonReader): BlogArticleWidgetResponse {
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    // priority is a boxed Int so that null can mean not yet seen; a JSON null for it is rejected
    // instead of stored.
    var priority: Int? = null
    var settings: BlogArticleWidgetSettingsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        2 -> {
            slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot",
                reader)
        }
        3 -> {
            priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                "priority", reader)
        }
        4 -> {
            settings = blogArticleWidgetSettingsResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("settings", "settings", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in the order id, key, slot, priority, settings, so when several fields are absent
    // only the first is reported. For example, missing key and settings gives a missingProperty
    // error for key.
    return BlogArticleWidgetResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader))
  }

  public override fun toJson(writer: JsonWriter, value: BlogArticleWidgetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("slot")
    stringAdapter.toJson(writer, value.slot)
    writer.name("priority")
    intAdapter.toJson(writer, value.priority)
    writer.name("settings")
    blogArticleWidgetSettingsResponseAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 prefix characters, 25 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BlogArticleWidgetResponse").append(')')
    }
}
