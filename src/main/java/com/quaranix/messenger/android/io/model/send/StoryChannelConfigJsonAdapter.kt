/*
 * Converts StoryChannelConfig to and from a JSON object with two required keys, name and enabled,
 * through Moshi's streaming reader and writer. Reading collects each key into a nullable local and
 * skips unknown keys. The object is built only after the closing brace, so a missing or null key
 * throws a Moshi exception instead of producing a half-filled instance.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoryChannelConfigJsonAdapter(moshi: Moshi) : JsonAdapter<StoryChannelConfig>() {

  /**
   * selectName returns the index of the matched name, 0 for name and 1 for enabled, and these
   * indexes must stay in step with the when branches in fromJson.
   */
  private val options = JsonReader.Options.of("name", "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "name"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(),
      "enabled"
  )

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("StoryChannelConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): StoryChannelConfig {
    var name: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
      1 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled",
              reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Either property still null at this point was never present, so missingProperty is thrown
    // after the whole object has been consumed.
    var result = StoryChannelConfig(
        name = name ?: throw missingProperty("name", "name", reader),
        enabled = enabled ?: throw missingProperty("enabled", "enabled", reader)
    )
    return result
  }

  /**
   * Both keys are always written in a fixed order, and a null value is rejected unless the adapter
   * is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: StoryChannelConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }
}
