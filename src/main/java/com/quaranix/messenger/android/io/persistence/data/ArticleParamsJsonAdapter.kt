/*
 * Reads and writes ArticleParams as a JSON object through Moshi's streaming reader and writer. All
 * eight fields are optional strings, so one nullable string adapter, fetched once in the
 * constructor, serves every field, and no field can raise a missing or null error.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleParams>() {
  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appSlug", "senderId", "senderSlug", "appId",
      "senderType", "appKey", "id", "slug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appSlug")

  /**
   * With no required fields, any JSON object is accepted: an empty object gives an ArticleParams
   * whose eight fields are all null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ArticleParams {
    var appSlug: String? = null
    var senderId: String? = null
    var senderSlug: String? = null
    var appId: String? = null
    var senderType: String? = null
    var appKey: String? = null
    var id: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appSlug = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          senderId = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          senderSlug = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          appId = nullableStringAdapter.fromJson(reader)
        }

        4 -> {
          senderType = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          appKey = nullableStringAdapter.fromJson(reader)
        }

        6 -> {
          id = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          slug = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole unknown value, including nested content, so the next hasNext sees
          // the following name.
          reader.skipValue()
        }

      }
    }
    reader.endObject()
    return ArticleParams(
        appSlug = appSlug,
        senderId = senderId,
        senderSlug = senderSlug,
        appId = appId,
        senderType = senderType,
        appKey = appKey,
        id = id,
        slug = slug,
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("appSlug")
    nullableStringAdapter.toJson(writer, value.appSlug)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value.senderId)
    writer.name("senderSlug")
    nullableStringAdapter.toJson(writer, value.senderSlug)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value.appId)
    writer.name("senderType")
    nullableStringAdapter.toJson(writer, value.senderType)
    writer.name("appKey")
    nullableStringAdapter.toJson(writer, value.appKey)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 for GeneratedJsonAdapter(, 13 for ArticleParams and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ArticleParams").append(')')
  }
}
