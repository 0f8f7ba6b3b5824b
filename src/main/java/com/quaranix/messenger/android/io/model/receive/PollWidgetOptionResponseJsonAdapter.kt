/*
 * Converts between a JSON object with id and answer and a PollWidgetOptionResponse. Both fields
 * are required and have no defaults, so the adapter uses neither a mask nor reflection. Each value
 * is read through a delegate adapter taken from the Moshi instance, and unknown keys are skipped.
 * toJson writes id and then answer.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class PollWidgetOptionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollWidgetOptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "answer")

  override fun toString(): String = "GeneratedJsonAdapter(${"PollWidgetOptionResponse"})"

  override fun fromJson(reader: JsonReader): PollWidgetOptionResponse {
    // A nullable local is used so that an absent id can be told apart from a real value such as 0.
    var id: Int? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id is rejected at once because the class takes a non-null Int.
        0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id",
            reader)
        1 -> answer = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "answer", "answer", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // The missing-property checks run after the whole object is read, so field order does not
    // matter, and a repeated key keeps its last value.
    return PollWidgetOptionResponse(
      id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
      answer = answer ?: throw JsonDataExceptions.missingProperty("answer", "answer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PollWidgetOptionResponse?) {
    // The adapter itself rejects null; only a nullSafe wrapper accepts it.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, `value`.id)
    writer.name("answer")
    stringAdapter.toJson(writer, `value`.answer)
    writer.endObject()
  }
}
