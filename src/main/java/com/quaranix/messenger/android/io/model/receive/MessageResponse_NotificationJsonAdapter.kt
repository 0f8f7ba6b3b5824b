/*
 * Maps MessageResponse.Notification to a JSON object. Its "messageKey" member carries the
 * notificationType property, and its "messageArgs" member carries a nested MessageArgs. Both
 * nested adapters come from the supplied Moshi. fromJson tracks the names it sees in a mask. It
 * constructs directly when both are present and otherwise uses a cached reflective
 * default-arguments constructor. toJson writes the same two keys, so its output reads back through
 * fromJson.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.NotificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class MessageResponse_NotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageResponse.Notification>() {
  /**
   * Index 0 ("messageKey") fills notificationType, so the JSON name and the property name differ.
   * Renaming either side means updating this list and the key written in toJson together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageKey", "messageArgs")

  private val nullableNotificationTypeAdapter: JsonAdapter<NotificationType?> =
      moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

  private val nullableMessageArgsAdapter: JsonAdapter<MessageResponse.MessageArgs?> =
      moshi.adapter(MessageResponse.MessageArgs::class.java, emptySet(), "messageArgs")

  @Volatile
  private var constructorRef: Constructor<MessageResponse.Notification>? = null

  public override fun fromJson(reader: JsonReader): MessageResponse.Notification {
    var notificationType: NotificationType? = null
    var messageArgs: MessageResponse.MessageArgs? = null
    // Each bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          notificationType = nullableNotificationTypeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          messageArgs = nullableMessageArgsAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits were cleared, i.e. both "messageKey" and "messageArgs" appeared, even if
    // their values were null.
    if (mask0 == -4) {
      return MessageResponse.Notification(
          notificationType = notificationType,
          messageArgs = messageArgs
      )
    }
    // Absent properties take their defaults through the synthetic default-arguments constructor.
    val localConstructor: Constructor<MessageResponse.Notification> = constructorRef
        ?: MessageResponse.Notification::class.java.getDeclaredConstructor(
            NotificationType::class.java, MessageResponse.MessageArgs::class.java,
            Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // For example, an object holding only "messageArgs" leaves mask0 at -3, so bit 0 makes
    // notificationType take its declared default.
    return localConstructor.newInstance(notificationType, messageArgs, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: MessageResponse.Notification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageKey")
    // Writes under "messageKey" to match what fromJson reads.
    nullableNotificationTypeAdapter.toJson(writer, value_.notificationType)
    writer.name("messageArgs")
    nullableMessageArgsAdapter.toJson(writer, value_.messageArgs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(",
      "MessageResponse.Notification", ")") }
}
