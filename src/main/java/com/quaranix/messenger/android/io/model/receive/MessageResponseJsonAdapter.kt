/*
 * Reads and writes MessageResponse JSON with Moshi, keeping the constructor defaults for any key
 * the JSON leaves out. fromJson records which of the eight keys were seen in an int mask. When all
 * eight arrive, it calls the constructor directly; otherwise it calls MessageResponse's synthetic
 * defaults constructor by reflection and passes the mask, so Kotlin fills in defaults for the
 * missing ones. That constructor is looked up once and cached in constructorRef for later calls,
 * and toJson writes every key under its JSON name.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonDataExceptions

public class MessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageResponse>() {
  /**
   * Indices match the when branches below and the bit each one clears: key n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "channelId", "created",
      "author", "clientMessageId", "data", "updatedId", "attachments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "created")

  private val nullableContactResponseAdapter: JsonAdapter<ContactResponse?> =
      moshi.adapter(ContactResponse::class.java, emptySet(), "contactResponse")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  private val nullableMessageDataAdapter: JsonAdapter<MessageResponse.MessageData?> =
      moshi.adapter(MessageResponse.MessageData::class.java, emptySet(), "messageData")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "_updatedId")

  private val nullableListOfAttachmentResponseAdapter:
      JsonAdapter<List<AttachmentResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AttachmentResponse::class.java), emptySet(), "attachmentResponse")

  /**
   * Volatile so that a constructor cached by one thread is seen by the others; two threads racing
   * on the first lookup simply both fetch the constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MessageResponse>? = null

  public override fun fromJson(reader: JsonReader): MessageResponse {
    // Starts with all 32 bits set; a set bit among the low eight means that parameter was absent
    // and should take its default.
    var i = -1
    var id: String? = null
    var channelId: String? = null
    // Starts at 0L rather than null so the primitive long slot of the reflective call always
    // receives a value even when created is absent; the mask then makes the default apply.
    var created: Long? = 0L
    var contactResponse: ContactResponse? = null
    var clientId: String? = null
    var messageData: MessageResponse.MessageData? = null
    var _updatedId: Long? = null
    var attachmentResponse: List<AttachmentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id, channelId and created reject a JSON null with an error, while the other five keys
          // accept null.
          id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
          i = i and 0x0001.inv()
        }
        1 -> {
          channelId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("channelId", "channelId", reader)
          i = i and 0x0002.inv()
        }
        2 -> {
          created = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("created", "created", reader)
          i = i and 0x0004.inv()
        }
        3 -> {
          contactResponse = nullableContactResponseAdapter.fromJson(reader)
          i = i and 0x0008.inv()
        }
        4 -> {
          // An explicit null still clears the bit, so "clientMessageId": null yields clientId null
          // rather than the default empty string.
          clientId = nullableStringAdapter.fromJson(reader)
          i = i and 0x0010.inv()
        }
        5 -> {
          messageData = nullableMessageDataAdapter.fromJson(reader)
          i = i and 0x0020.inv()
        }
        6 -> {
          _updatedId = nullableLongAdapter.fromJson(reader)
          i = i and 0x0040.inv()
        }
        7 -> {
          attachmentResponse = nullableListOfAttachmentResponseAdapter.fromJson(reader)
          i = i and 0x0080.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all eight low bits leaves 0xffffff00. For example, with only id and channelId
    // present, i is 0xfffffffc, bits 2 to 7 stay set, and created, author, data and the rest take
    // their defaults.
    if (i == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageResponse(
          id = id as String,
          channelId = channelId as String,
          created = created as Long,
          contactResponse = contactResponse,
          clientId = clientId,
          messageData = messageData,
          _updatedId = _updatedId,
          attachmentResponse = attachmentResponse
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorValue: Constructor<MessageResponse> =
          this.constructorRef ?: MessageResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaPrimitiveType, ContactResponse::class.java, String::class.java, MessageResponse.MessageData::class.java, Long::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // marker slot.
      return localConstructorValue.newInstance(
          id,
          channelId,
          created,
          contactResponse,
          clientId,
          messageData,
          _updatedId,
          attachmentResponse,
          i,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: MessageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("channelId")
    stringAdapter.toJson(writer, value.channelId)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("author")
    nullableContactResponseAdapter.toJson(writer, value.contactResponse)
    writer.name("clientMessageId")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.name("data")
    nullableMessageDataAdapter.toJson(writer, value.messageData)
    writer.name("updatedId")
    nullableLongAdapter.toJson(writer, value._updatedId)
    writer.name("attachments")
    nullableListOfAttachmentResponseAdapter.toJson(writer, value.attachmentResponse)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageResponse)"
}
