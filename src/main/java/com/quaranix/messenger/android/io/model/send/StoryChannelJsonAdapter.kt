/*
 * Reads and writes StoryChannel as a JSON object with the keys type, enabled and configs, passing
 * the configs list to the adapter Moshi resolves for a List of StoryChannelConfig. type and
 * enabled are required and non-null, while configs may be absent or null and then stays null.
 * Unknown keys are skipped, and the instance is built only after the object is fully read.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoryChannelJsonAdapter(moshi: Moshi) : JsonAdapter<StoryChannel>() {

  /**
   * Positions 0, 1 and 2 are the selectName results handled in fromJson, so reordering these names
   * without reordering the branches would swap fields.
   */
  private val options = JsonReader.Options.of("type", "enabled", "configs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "type"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(),
      "enabled"
  )

  /**
   * Built for the parameterized List type, so each element goes through whatever adapter Moshi
   * holds for StoryChannelConfig.
   */
  private val nullableListOfStoryChannelConfigAdapter: JsonAdapter<List<StoryChannelConfig>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, StoryChannelConfig::class.java), emptySet(),
          "configs"
      )

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("StoryChannel").append(')')
  }

  override fun fromJson(reader: JsonReader): StoryChannel {
    var type: String? = null
    var enabled: Boolean? = null
    var configs: List<StoryChannelConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
      1 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled",
              reader)
      // There is no null check here, so a JSON null and an absent key both leave configs null.
      2 -> configs = nullableListOfStoryChannelConfigAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    var result = StoryChannel(
        type = type ?: throw missingProperty("type", "type", reader),
        enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
        configs = configs
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: StoryChannel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    // The configs key is written even when the list is null, and the list adapter decides what
    // value follows.
    writer.name("configs")
    nullableListOfStoryChannelConfigAdapter.toJson(writer, value.configs)
    writer.endObject()
  }
}
