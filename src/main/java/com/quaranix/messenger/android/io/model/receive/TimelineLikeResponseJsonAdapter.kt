/*
 * Converts TimelineLikeResponse objects to and from JSON objects with Moshi, handing each property
 * to a nested adapter taken from the Moshi instance at construction. Reading matches keys against
 * a fixed options table and records in a bit mask which of the four defaultable properties
 * appeared. It then calls either the primary constructor or, if any of those four was absent, a
 * reflectively found defaults constructor cached in constructorRef. Writing emits all six keys in
 * a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimelineLikeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelineLikeResponse>() {
  /**
   * Each key's position is the index selectName returns, so the when branches in fromJson must
   * keep the same order, and a new key needs a new branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target", "sender", "count",
      "created", "senderReaction", "allReactionsByCount")

  private val targetAdapter: JsonAdapter<WebSocketResponse.Target> = moshi.adapter(WebSocketResponse.Target::class.java, emptySet(), "target")

  private val senderItemResponseAdapter: JsonAdapter<SenderItemResponse> =
      moshi.adapter<SenderItemResponse>(SenderItemResponse::class.java, emptySet(), "sender")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "count")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "created")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "senderReaction")

  private val nullableListOfSocialReactionCountAdapter: JsonAdapter<List<SocialReactionCount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialReactionCount::class.java),
      emptySet(), "allReactionsByCount")

  /**
   * Filled on the first read that takes the defaults path; two threads may each look it up and
   * store an equivalent constructor, and Volatile makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<TimelineLikeResponse>? = null

  override fun fromJson(reader: JsonReader): TimelineLikeResponse {
    // Placeholders for the primitives: if the key is absent, its mask bit stays set and the
    // defaults constructor uses the declared default instead of this value.
    var count: Int = 0
    var created: Boolean = false
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    var target: WebSocketResponse.Target? = null
    var sender: SenderItemResponse? = null
    var senderReaction: String? = null
    var allReactionsByCount: List<SocialReactionCount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required properties fail here on an explicit JSON null, but a missing key is reported
        // only after the loop.
        0 -> target = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        1 -> sender = senderItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "sender",
            reader)
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          created = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          senderReaction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          allReactionsByCount = nullableListOfSocialReactionCountAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -61 is -1 with bits 0x4, 0x8, 0x10 and 0x20 cleared (60 in total), so this holds only when
    // count, created, senderReaction and allReactionsByCount all appeared; omitting created, for
    // example, leaves -53 and takes the else path.
    if (mask0 == -61) {
      return TimelineLikeResponse(
          target = target ?: throw Util.missingProperty("target", "target", reader),
          sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
          count = count,
          created = created,
          senderReaction = senderReaction,
          allReactionsByCount = allReactionsByCount
      )
    } else {
      // Some defaulted values are missing, so the synthetic defaults constructor fills them in.
      val localConstructor: Constructor<TimelineLikeResponse> = this.constructorRef
          ?: TimelineLikeResponse::class.java.getDeclaredConstructor(
              WebSocketResponse.Target::class.java,
              SenderItemResponse::class.java,
              Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask telling it which
      // defaults to apply, then null for the marker parameter.
      return localConstructor.newInstance(
          target ?: throw Util.missingProperty("target", "target", reader),
          sender ?: throw Util.missingProperty("sender", "sender", reader),
          count,
          created,
          senderReaction,
          allReactionsByCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimelineLikeResponse?) {
    // A null value is rejected rather than written as JSON null; nullSafe() wraps the adapter to
    // allow that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.name("sender")
    senderItemResponseAdapter.toJson(writer, value_.sender)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("created")
    booleanAdapter.toJson(writer, value_.created)
    writer.name("senderReaction")
    // Null nullable values go to the nested adapter as JSON null; the writer's serializeNulls
    // setting decides whether the key stays in the output.
    nullableStringAdapter.toJson(writer, value_.senderReaction)
    writer.name("allReactionsByCount")
    nullableListOfSocialReactionCountAdapter.toJson(writer, value_.allReactionsByCount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineLikeResponse)"
}
