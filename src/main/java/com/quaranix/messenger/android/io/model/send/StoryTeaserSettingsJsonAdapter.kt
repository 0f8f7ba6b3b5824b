/*
 * Maps StoryTeaserSettings to and from a JSON object whose title and excerpt keys are both
 * nullable and optional. An absent key and an explicit null both end up as null, and unknown keys
 * are skipped. No error is raised for absent fields, and no mask is tracked, because the
 * constructor has no defaults.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoryTeaserSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<StoryTeaserSettings>() {

  private val options = JsonReader.Options.of("title", "excerpt")

  /**
   * This adapter is shared by both keys and accepts null, so fromJson needs no null checks.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "title"
  )

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("StoryTeaserSettings").append(')')
  }

  override fun fromJson(reader: JsonReader): StoryTeaserSettings {
    var title: String? = null
    var excerpt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> title = nullableStringAdapter.fromJson(reader)
      1 -> excerpt = nullableStringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    var result = StoryTeaserSettings(
        title = title,
        excerpt = excerpt
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: StoryTeaserSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written even when their values are null, so the output always contains both
    // names.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("excerpt")
    nullableStringAdapter.toJson(writer, value.excerpt)
    writer.endObject()
  }
}
