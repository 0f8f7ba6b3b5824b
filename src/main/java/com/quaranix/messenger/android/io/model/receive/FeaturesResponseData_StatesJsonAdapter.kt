package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes FeaturesResponseData.States: optional, nullable "analytics" and "license". */
class FeaturesResponseData_StatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeaturesResponseData.States>() {
  private val options: JsonReader.Options = JsonReader.Options.of("analytics", "license")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "analytics")

  override fun fromJson(reader: JsonReader): FeaturesResponseData.States? {
    reader.beginObject()
    var analytics: Boolean? = null
    var license: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> analytics = nullableBooleanAdapter.fromJson(reader)
        1 -> license = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FeaturesResponseData.States(analytics = analytics, license = license)
  }

  override fun toJson(writer: JsonWriter, value_: FeaturesResponseData.States?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("analytics")
    nullableBooleanAdapter.toJson(writer, value_.analytics)
    writer.name("license")
    nullableBooleanAdapter.toJson(writer, value_.license)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FeaturesResponseData.States").append(')')
    }
}
