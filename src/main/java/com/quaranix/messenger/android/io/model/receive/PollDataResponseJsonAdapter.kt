/*
 * Converts between a JSON object with the keys currentUserIndex and answers and a
 * PollDataResponse. fromJson matches each key against the options table, reads its value with the
 * matching delegate adapter and clears one bit in mask0 for each parameter it saw. When both bits
 * are cleared it calls the public constructor directly. Otherwise it calls Kotlin's synthetic
 * default-arguments constructor through reflection, so the class's own defaults fill in any
 * parameter whose bit is still set. toJson always writes both fields in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

public class PollDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollDataResponse>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so the
   * two must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentUserIndex",
      "answers")

  /**
   * The boxed Int type lets a JSON null come through as a Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, setOf(), "currentUserIndex")

  private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), setOf(), "answers")

  /**
   * The reflective constructor is looked up at most once per adapter and then reused. Volatile
   * makes the cached value visible across threads, and if two threads race, each simply does the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PollDataResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PollDataResponse"})"

  override fun fromJson(reader: JsonReader): PollDataResponse {
    var currentUserIndex: Int? = null
    var answers: Map<String, Int>? = null
    // A cleared bit marks a constructor parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears bit 0, so a null value counts as present while a
          // missing key leaves the bit set.
          currentUserIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          answers = mapOfStringIntAdapter.fromJson(reader)
          if (answers == null) {
            throw JsonDataExceptions.unexpectedNull("answers", "answers", reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were read. For example,
    // {"answers":{"a":1}} leaves mask0 at 0xfffffffd, so the reflective branch runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      PollDataResponse(
        currentUserIndex = currentUserIndex,
        answers = answers as Map<String, Int>
      )
    } else {
      // The lookup signature is (Int?, Map, int mask, DefaultConstructorMarker). The mask goes in
      // the third slot and the marker is passed as null.
      val localConstructor: Constructor<PollDataResponse> = this.constructorRef ?:
          PollDataResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Map::class.java, Int::class.javaPrimitiveType,
          JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          currentUserIndex,
          answers,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: PollDataResponse?) {
    // The adapter itself rejects null; only a nullSafe wrapper accepts it.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("currentUserIndex")
    nullableIntAdapter.toJson(writer, `value`.currentUserIndex)
    writer.name("answers")
    mapOfStringIntAdapter.toJson(writer, `value`.answers)
    writer.endObject()
  }
}
