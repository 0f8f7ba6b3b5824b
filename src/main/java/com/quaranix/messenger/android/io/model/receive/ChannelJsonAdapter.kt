/*
 * Converts Channel to and from a JSON object with the keys "type", "enabled" and "configs", each
 * handled by an adapter fetched from the Moshi instance. Every field is required. fromJson throws
 * unexpectedNull when a key holds null and missingProperty when a key never appears, so a partial
 * object never yields a Channel. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Channel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "enabled", "configs")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Boolean::class.java is the primitive boolean type, unlike the boxed type used for nullable
   * fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  /**
   * The list adapter delegates each element to Moshi's adapter for Config.
   */
  private val listOfConfigAdapter: JsonAdapter<List<Config>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Config::class.java), emptySet(),
      "configs")

  override fun fromJson(reader: JsonReader): Channel {
    var type: String? = null
    var enabled: Boolean? = null
    var configs: List<Config>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enabled", "enabled", reader)
        2 -> configs = listOfConfigAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("configs", "configs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared; for example,
    // {"type":"sms","enabled":true} throws missingProperty for "configs".
    return Channel(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        configs = configs ?: throw Util.missingProperty("configs", "configs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Channel?) {
    // Null is rejected, so callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("configs")
    listOfConfigAdapter.toJson(writer, value_.configs)
    writer.endObject()
  }

  /**
   * 29 is 21 for "GeneratedJsonAdapter(", 7 for "Channel" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Channel").append(')')
    }
}
