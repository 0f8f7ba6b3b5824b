/*
 * Moshi adapter mapping PollVotesSelectedAnswerRequest to and from an object that holds one
 * required string, optionId. Reading matches names against the prepared options and skips any
 * other name along with its value. Writing requires a non-null request.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollVotesSelectedAnswerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollVotesSelectedAnswerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("optionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "optionId")

    override fun fromJson(reader: JsonReader): PollVotesSelectedAnswerRequest {
        var optionId: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName gives 0 for "optionId" and -1 for any other name, so unknown keys such as
      // {"x":1} are consumed and ignored. A repeated optionId keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          optionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
        "optionId", "optionId", reader
        )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an object without optionId fails here and yields no
    // request.
    return PollVotesSelectedAnswerRequest(
      optionId = optionId ?: throw Util.missingProperty("optionId", "optionId", reader)
    )
    }

    override fun toJson(writer: JsonWriter, value_: PollVotesSelectedAnswerRequest?) {
        if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("optionId")
    stringAdapter.toJson(writer, value_.optionId)
    writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PollVotesSelectedAnswerRequest"})"
}
