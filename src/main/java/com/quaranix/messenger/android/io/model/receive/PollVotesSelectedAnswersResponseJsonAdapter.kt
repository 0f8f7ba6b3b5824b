/*
 * Converts between a JSON object with id and optionId and a PollVotesSelectedAnswersResponse.
 * Neither field has a default, so the adapter needs no mask and no reflective constructor. One
 * String adapter serves both fields. A field that is null in the JSON fails while it is being
 * read, and a field that is absent fails only after the whole object has been consumed.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class PollVotesSelectedAnswersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollVotesSelectedAnswersResponse>() {
  /**
   * Index 0 maps to id and index 1 maps to optionId, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "optionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(${"PollVotesSelectedAnswersResponse"})"

  override fun fromJson(reader: JsonReader): PollVotesSelectedAnswersResponse {
    var id: String? = null
    var optionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id",
            "id", reader)
        1 -> optionId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "optionId", "optionId", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // The missing-property checks run after endObject, so a key can appear anywhere in the object,
    // and a duplicate key keeps its last value.
    return PollVotesSelectedAnswersResponse(
      id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
      optionId = optionId ?: throw JsonDataExceptions.missingProperty("optionId", "optionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PollVotesSelectedAnswersResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("optionId")
    stringAdapter.toJson(writer, `value`.optionId)
    writer.endObject()
  }
}
