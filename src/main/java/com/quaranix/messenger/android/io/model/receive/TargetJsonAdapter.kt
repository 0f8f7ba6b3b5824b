/*
 * Maps Target to and from a JSON object holding a name string and a params object of string keys
 * to string values. Unknown keys are skipped. Both keys are required and must be non-null. toJson
 * writes name, then params.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.HashMap

/**
 * Generated JsonAdapter for [Target]
 *
 * Reads and writes [Target] as JSON.
 *
 * @see Target
 * @see JsonAdapter
 * @see Moshi
 */
public class TargetJsonAdapter(moshi: Moshi) : JsonAdapter<Target>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Requests HashMap rather than Map, so the given Moshi instance must be able to supply an
   * adapter for HashMap<String, String>; the lookup runs once, when this adapter is built.
   */
  private val hashMapOfStringStringAdapter: JsonAdapter<HashMap<String, String>> =
      moshi.adapter(Types.newParameterizedType(HashMap::class.java, String::class.java, String::class.java), emptySet(),
      "params")

  override fun toString(): String = "GeneratedJsonAdapter(Target)"

  public override fun fromJson(reader: JsonReader): Target {
    var name: String? = null
    var params: HashMap<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // A JSON null for params throws here; any non-null map the delegate returns, including an
        // empty one, is accepted.
        1 -> params = hashMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
            reader)
      }
    }
    reader.endObject()
    // Checks name before params, so the input {} reports name as missing.
    return Target(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Target?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("params")
    hashMapOfStringStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
