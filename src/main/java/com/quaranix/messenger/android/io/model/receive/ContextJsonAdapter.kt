/*
 * Converts Context to and from a JSON object whose only recognised key is target, passing the
 * nested value to the TargetDetails adapter obtained from Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ContextJsonAdapter(moshi: Moshi) : JsonAdapter<Context>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target")

  private val targetDetailsAdapter: JsonAdapter<TargetDetails> = moshi.adapter(TargetDetails::class.java,
      emptySet(), "target")

  override fun toString(): String = "GeneratedJsonAdapter(Context)"

  override fun fromJson(reader: JsonReader): Context {
    var target: TargetDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null target throws here; if the key never appears, target stays null and the
        // constructor call below throws missingProperty instead.
        0 -> target = targetDetailsAdapter.fromJson(reader) ?: throw unexpectedNull("target",
            "target", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Context(
        target = target ?: throw missingProperty("target", "target", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Context?) {
    // Writing a null Context throws; otherwise the object has exactly one key, target.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    targetDetailsAdapter.toJson(writer, value.target)
    writer.endObject()
  }
}
