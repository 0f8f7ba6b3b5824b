/*
 * Converts between a JSON object with count and optionId and a PollVotesCountResponse. Only count
 * has a default, so mask0 tracks only bit 0. When count is present the adapter calls the
 * constructor directly. When count is absent it calls the synthetic default-arguments constructor
 * through reflection, which caches that constructor and lets the class apply count = 0. optionId
 * is required on both paths.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

public class PollVotesCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollVotesCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "optionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "optionId")

  /**
   * This is the cached synthetic constructor, looked up lazily on the first object that lacks
   * count. Volatile makes it visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PollVotesCountResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PollVotesCountResponse"})"

  override fun fromJson(reader: JsonReader): PollVotesCountResponse {
    // The starting value of 0 only fills the constructor slot when count is absent. The synthetic
    // constructor ignores it because bit 0 is still set.
    var count: Int? = 0
    var optionId: String? = null
    // A cleared bit marks a defaulted constructor parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The primitive adapter cannot yield a usable null, so an explicit null for count is
          // rejected here instead of falling back to the default.
          count = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("count",
              "count", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // optionId clears no mask bit because it has no default value.
          optionId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "optionId", "optionId", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // For example, {"count":3,"optionId":"x"} clears bit 0 and gives 0xfffffffe, so the direct
    // path runs. {"optionId":"x"} leaves mask0 at -1 and goes through reflection.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      PollVotesCountResponse(
        count = count!!,
        optionId = optionId ?: throw JsonDataExceptions.missingProperty("optionId", "optionId",
            reader)
      )
    } else {
      val localConstructor: Constructor<PollVotesCountResponse> = this.constructorRef ?:
          PollVotesCountResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          count,
          optionId ?: throw JsonDataExceptions.missingProperty("optionId", "optionId", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: PollVotesCountResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, `value`.count)
    writer.name("optionId")
    stringAdapter.toJson(writer, `value`.optionId)
    writer.endObject()
  }
}
