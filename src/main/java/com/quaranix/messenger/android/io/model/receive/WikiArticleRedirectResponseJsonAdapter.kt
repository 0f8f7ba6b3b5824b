package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes [WikiArticleRedirectResponse]; a missing context reads as null. */
class WikiArticleRedirectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WikiArticleRedirectResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context")

  private val nullableContextAdapter: JsonAdapter<Context?> = moshi.adapter(Context::class.java,
      emptySet(), "context")

  override fun toString(): String = "GeneratedJsonAdapter(WikiArticleRedirectResponse)"

  override fun fromJson(reader: JsonReader): WikiArticleRedirectResponse {
    var context: Context? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> context = nullableContextAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WikiArticleRedirectResponse(context = context)
  }

  override fun toJson(writer: JsonWriter, value: WikiArticleRedirectResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    nullableContextAdapter.toJson(writer, value.context)
    writer.endObject()
  }
}
