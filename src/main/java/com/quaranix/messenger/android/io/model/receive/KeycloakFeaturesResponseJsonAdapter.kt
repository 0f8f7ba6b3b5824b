package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes [KeycloakFeaturesResponse]: optional, nullable "mobile". */
class KeycloakFeaturesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeycloakFeaturesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile")

  private val nullableFeaturesResponseDataAdapter: JsonAdapter<FeaturesResponseData?> =
      moshi.adapter(FeaturesResponseData::class.java, emptySet(), "mobile")

  override fun fromJson(reader: JsonReader): KeycloakFeaturesResponse? {
    reader.beginObject()
    var mobile: FeaturesResponseData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> mobile = nullableFeaturesResponseDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return KeycloakFeaturesResponse(mobile = mobile)
  }

  override fun toJson(writer: JsonWriter, value_: KeycloakFeaturesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.mobile)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("KeycloakFeaturesResponse").append(')')
    }
}
