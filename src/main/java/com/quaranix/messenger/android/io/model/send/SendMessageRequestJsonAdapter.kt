/*
 * Converts SendMessageRequest to and from JSON. Nested data and attachment values go to adapters
 * obtained from the Moshi instance at construction. Reading walks the object's keys once, matching
 * them to the options table by index, and builds the request only after the closing brace, so a
 * missing data key can still be reported. A bit mask records whether attachments appeared; if it
 * did not, a cached synthetic constructor builds the request so that its declared default applies.
 * Writing names all three keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * A [JsonAdapter] for [SendMessageRequest].
 *
 * @see Moshi
 */
public class SendMessageRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageRequest>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson must stay aligned
   * with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientMessageId", "data",
      "attachments")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientMessageId")

  private val messageDataAdapter: JsonAdapter<SendMessageRequest.MessageData> =
      moshi.adapter(SendMessageRequest.MessageData::class.java, emptySet(), "data")

  private val nullableListOfAttachmentAdapter: JsonAdapter<List<SendMessageRequest.Attachment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SendMessageRequest.Attachment::class.java), emptySet(), "attachments")

  /**
   * Caches the synthetic default-argument constructor. It is volatile so that a value stored by
   * one thread is seen by others; a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SendMessageRequest>? = null

  public override fun fromJson(reader: JsonReader): SendMessageRequest {
    var clientMessageId: String? = null
    var data_: SendMessageRequest.MessageData? = null
    var attachments: List<SendMessageRequest.Attachment>? = null
    // Starts with every bit set, and only bit 2 (attachments) is ever cleared. Example: a body
    // with both data and attachments leaves 0xfffffffb, while a body with only data leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientMessageId = nullableStringAdapter.fromJson(reader)
        1 -> data_ = messageDataAdapter.fromJson(reader) ?: throw
            JsonDataExceptions.unexpectedNull("data_", "data", reader)
        2 -> {
          attachments = nullableListOfAttachmentAdapter.fromJson(reader)
          // Clearing bit 2 marks "attachments" as present in the JSON.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An exact match means every defaulted parameter was supplied, so the plain constructor runs.
    // An explicit JSON null for attachments also counts as supplied and yields null, not the
    // default.
    if (mask0 == 0xfffffffb.toInt()) {
      return SendMessageRequest(
          clientMessageId = clientMessageId,
          data = data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
          attachments = attachments
      )
    } else {
      // A missing "attachments" takes the constructor's default value.
      val localConstructor: Constructor<SendMessageRequest> = this.constructorRef
          ?: SendMessageRequest::class.java.getDeclaredConstructor(String::class.java,
          SendMessageRequest.MessageData::class.java, List::class.java,
          Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with their defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          clientMessageId,
          data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
          attachments,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SendMessageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientMessageId")
    nullableStringAdapter.toJson(writer, value_.clientMessageId)
    writer.name("data")
    messageDataAdapter.toJson(writer, value_.data)
    writer.name("attachments")
    nullableListOfAttachmentAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest)"
}
