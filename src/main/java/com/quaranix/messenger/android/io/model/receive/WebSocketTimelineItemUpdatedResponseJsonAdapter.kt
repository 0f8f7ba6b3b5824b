/*
 * Converts a WebSocketTimelineItemUpdatedResponse to and from a JSON object with the keys id,
 * author, target, data and modified, and hands each value to a child adapter obtained from Moshi.
 * fromJson accepts the keys in any order, skips unknown ones, and throws on an explicit null for
 * any of the five. If modified was present it calls the plain constructor; otherwise it calls a
 * cached reflective default-argument constructor so that modified takes its declared default.
 * toJson writes all five keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WebSocketTimelineItemUpdatedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketTimelineItemUpdatedResponse>() {
  /**
   * selectName returns a key's index in this list, so the order must match the when branches in
   * fromJson: "id" is 0 and "modified" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "author", "target", "data",
      "modified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val senderItemResponseAdapter: JsonAdapter<SenderItemResponse> =
      moshi.adapter(SenderItemResponse::class.java, emptySet(), "author")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  private val timelineDataAdapter: JsonAdapter<TimelineData> =
      moshi.adapter(TimelineData::class.java, emptySet(), "data")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "modified")

  @Volatile
  private var constructorRef: Constructor<WebSocketTimelineItemUpdatedResponse>? = null

  public override fun fromJson(reader: JsonReader): WebSocketTimelineItemUpdatedResponse {
    var id: String? = null
    var author: SenderItemResponse? = null
    var target: Target? = null
    var data_: TimelineData? = null
    // If the key is absent, the default-argument constructor ignores this placeholder because bit
    // 4 of mask0 stays set.
    var modified: Long = 0L
    // Each set bit means "use the default for this parameter". Starting at -1 marks every
    // parameter as defaulted, and bit 4 (value 16) belongs to modified, the fifth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id",
            "id", reader)
        1 -> author = senderItemResponseAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("author", "author", reader)
        2 -> target = targetAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "target", "target", reader)
        3 -> data_ = timelineDataAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("data_", "data", reader)
        4 -> {
          modified = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "modified", "modified", reader)
          // modified has a default value; mark it as present
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader lined up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -17 means modified was read, so every parameter has a value and the direct
    // constructor can be used without reflection.
    if (mask0 == 0xffffffef.toInt()) {
      return WebSocketTimelineItemUpdatedResponse(
          id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          author = author ?: throw JsonDataExceptions.missingProperty("author", "author", reader),
          target = target ?: throw JsonDataExceptions.missingProperty("target", "target", reader),
          data = data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
          modified = modified
      )
    } else {
      // Use the synthetic constructor so missing values take their defaults
      val localConstructor: Constructor<WebSocketTimelineItemUpdatedResponse> =
          this.constructorRef ?: WebSocketTimelineItemUpdatedResponse::class.java.getDeclaredConstructor(
              String::class.java, SenderItemResponse::class.java, Target::class.java,
              TimelineData::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the five fields, then the mask, then null for the marker parameter. The
      // required fields are still checked for presence before the call.
      return localConstructor.newInstance(
          id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          author ?: throw JsonDataExceptions.missingProperty("author", "author", reader),
          target ?: throw JsonDataExceptions.missingProperty("target", "target", reader),
          data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
          modified,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused here rather than written as JSON null; callers that need null must
   * wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: WebSocketTimelineItemUpdatedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("author")
    senderItemResponseAdapter.toJson(writer, value_.author)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.name("data")
    timelineDataAdapter.toJson(writer, value_.data)
    writer.name("modified")
    longAdapter.toJson(writer, value_.modified)
    writer.endObject()
  }

  /**
   * The capacity 58 is the exact length of the result: 21 characters of prefix, 36 of class name
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("WebSocketTimelineItemUpdatedResponse").append(')')
    }
}
