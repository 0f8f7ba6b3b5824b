/*
 * Converts MessageResponse.MessageData to and from a JSON object with members "message",
 * "notification" and "deleted". The nested notification is delegated to an adapter obtained from
 * the supplied Moshi. fromJson clears one mask bit per name it sees. With all three present it
 * calls the constructor directly; otherwise it hands the mask to a cached reflective
 * default-arguments constructor, so absent members get their declared defaults.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class MessageResponse_MessageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageResponse.MessageData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("message", "notification", "deleted")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableNotificationAdapter: JsonAdapter<MessageResponse.Notification?> =
      moshi.adapter(MessageResponse.Notification::class.java, emptySet(), "notification")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "deleted")

  @Volatile
  private var constructorRef: Constructor<MessageResponse.MessageData>? = null

  public override fun fromJson(reader: JsonReader): MessageResponse.MessageData {
    // deleted starts as false only so that a primitive value can be passed. When "deleted" is
    // absent, its mask bit stays set and the constructor's own default replaces this value.
    var deleted: Boolean = false
    var message: String? = null
    var notification: MessageResponse.Notification? = null
    // Each bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          notification = nullableNotificationAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null here is rejected with unexpectedNull rather than treated as absent,
          // because the property is a non-null Boolean.
          deleted = booleanAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("deleted", "deleted", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, so it holds only when all three names were present,
    // even if message or notification held null.
    if (mask0 == -8) {
      return MessageResponse.MessageData(
          message = message,
          notification = notification,
          deleted = deleted
      )
    }
    // Absent properties take their defaults through the synthetic default-arguments constructor.
    val localConstructor: Constructor<MessageResponse.MessageData> = constructorRef
        ?: MessageResponse.MessageData::class.java.getDeclaredConstructor(String::class.java,
            MessageResponse.Notification::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // For example, {"message":"hi"} leaves mask0 at -2, so bits 1 and 2 make notification and
    // deleted take their declared defaults.
    return localConstructor.newInstance(message, notification, deleted, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: MessageResponse.MessageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("notification")
    nullableNotificationAdapter.toJson(writer, value_.notification)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(",
      "MessageResponse.MessageData", ")") }
}
