/*
 * Converts TimeoffContent objects to and from JSON objects with Moshi, sharing one nested adapter
 * per value type. Both required strings use stringAdapter, the four nullable strings use
 * nullableStringAdapter, and both timestamps use longAdapter. fromJson accepts keys in any order,
 * skips unknown ones and records in a bit mask which of the four defaultable properties appeared.
 * It then calls the primary constructor or a cached reflective defaults constructor, chosen from
 * that mask. toJson writes all nine keys in declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeoffContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeoffContent>() {
  /**
   * Each key's index is what selectName returns in fromJson, so this list and the when branches
   * must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "employeeRemoteId",
      "units", "amount", "startTime", "endTime", "requestType", "status", "employeeNote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "employeeRemoteId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "startTime")

  /**
   * Filled on the first read that lacks a defaultable key; Volatile makes the stored constructor
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TimeoffContent>? = null

  override fun fromJson(reader: JsonReader): TimeoffContent {
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    // Every local starts null so that an absent required key can be detected and reported by
    // missingProperty after the loop.
    var userId: String? = null
    var employeeRemoteId: String? = null
    var units: String? = null
    var amount: Double? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var requestType: String? = null
    var status: String? = null
    var employeeNote: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required property fails at once with unexpectedNull instead of
        // reaching the constructor.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> {
          // Nullable properties accept JSON null and still clear their bit, because a null that is
          // present overrides the default.
          employeeRemoteId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> units = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
        3 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        4 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
        5 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
        6 -> {
          requestType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          employeeNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key, so fields the model
          // lacks are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -451 is -1 with bits 0x2, 0x40, 0x80 and 0x100 cleared (450 in total), meaning all four
    // nullable keys appeared; a payload without status, for example, leaves -323 and goes to the
    // defaults constructor.
    if (mask0 == -451) {
      return TimeoffContent(
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          employeeRemoteId = employeeRemoteId,
          units = units ?: throw Util.missingProperty("units", "units", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
          requestType = requestType,
          status = status,
          employeeNote = employeeNote
      )
    } else {
      // Some defaulted values are missing, so the synthetic defaults constructor fills them in.
      val localConstructor: Constructor<TimeoffContent> = this.constructorRef
          ?: TimeoffContent::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              Double::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // For each nullable property whose bit is still set, the mask makes the defaults constructor
      // use its default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          employeeRemoteId,
          units ?: throw Util.missingProperty("units", "units", reader),
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
          requestType,
          status,
          employeeNote,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeoffContent?) {
    // Null is rejected here; callers who want JSON null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("employeeRemoteId")
    // A null employeeRemoteId, like the other nullable strings, is written as JSON null, subject
    // to the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.employeeRemoteId)
    writer.name("units")
    stringAdapter.toJson(writer, value_.units)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("startTime")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("requestType")
    nullableStringAdapter.toJson(writer, value_.requestType)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("employeeNote")
    nullableStringAdapter.toJson(writer, value_.employeeNote)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimeoffContent)"
}
