/*
 * Reads and writes ArticleTarget as a JSON object holding a name string and a nested params
 * object. The params value goes to whatever adapter Moshi supplies for ArticleParams, so that
 * nested object follows its rules; both fields are optional and unknown keys are skipped.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleTargetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleTarget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableArticleParamsAdapter: JsonAdapter<ArticleParams?> =
      moshi.adapter(ArticleParams::class.java, emptySet(), "params")

  /**
   * Example: an object with only a name key yields an ArticleTarget whose params is null.
   */
  override fun fromJson(reader: JsonReader): ArticleTarget {
    var name: String? = null
    var params: ArticleParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          params = nullableArticleParamsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleTarget(
        name = name,
        params = params,
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleTarget?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("params")
    nullableArticleParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 for GeneratedJsonAdapter(, 13 for ArticleTarget and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ArticleTarget").append(')')
  }
}
