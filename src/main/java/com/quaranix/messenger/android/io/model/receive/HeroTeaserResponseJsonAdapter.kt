/*
 * Maps a JSON object whose only read name is topic onto HeroTeaserResponse and hands the nested
 * value to the Moshi adapter for HeroTeaser.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeroTeaserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeroTeaserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topic")

  private val nullableHeroTeaserAdapter: JsonAdapter<HeroTeaser?> = moshi.adapter(HeroTeaser::class.java,
      emptySet(), "topic")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HeroTeaserResponse").append(')') }

  override fun fromJson(reader: JsonReader): HeroTeaserResponse {
    var topic: HeroTeaser? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both an explicit null and a missing topic give a response with a null topic; other names
        // are skipped.
        0 -> topic = nullableHeroTeaserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeroTeaserResponse(
        topic = topic
    )
  }

  /**
   * Always writes the topic name and hands the possibly null topic to the adapter obtained from
   * Moshi.
   */
  override fun toJson(writer: JsonWriter, value_: HeroTeaserResponse?) {
    val mxParam = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("topic")
    nullableHeroTeaserAdapter.toJson(writer, mxParam.topic)
    writer.endObject()
  }
}
