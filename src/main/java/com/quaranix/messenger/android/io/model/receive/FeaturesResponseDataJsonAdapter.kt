package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes one feature entry of [FeaturesResponse]: optional, nullable "available" and "states". */
class FeaturesResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeaturesResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("available", "states")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "available")

  private val nullableStatesAdapter: JsonAdapter<FeaturesResponseData.States?> =
      moshi.adapter(FeaturesResponseData.States::class.java, emptySet(), "states")

  override fun fromJson(reader: JsonReader): FeaturesResponseData? {
    reader.beginObject()
    var available: Boolean? = null
    var states: FeaturesResponseData.States? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> available = nullableBooleanAdapter.fromJson(reader)
        1 -> states = nullableStatesAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FeaturesResponseData(available = available, states = states)
  }

  override fun toJson(writer: JsonWriter, value_: FeaturesResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("states")
    nullableStatesAdapter.toJson(writer, value_.states)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FeaturesResponseData").append(')')
    }
}
