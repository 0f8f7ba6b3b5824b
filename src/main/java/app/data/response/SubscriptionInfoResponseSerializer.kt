/*
 * Converts SubscriptionInfoResponse to and from a structure with the single element "token". That
 * key must be present, even though its value may be null. Decoding uses a fixed-order read when
 * the decoder allows it. Otherwise a keyed loop sets bit 1 in a bitmask when token arrives and
 * fails after the loop if it never did. Encoding always writes token, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SubscriptionInfoResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<SubscriptionInfoResponse> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.SubscriptionInfoResponse", this, 1).apply {
        // Marked not optional, so a missing key is an error rather than a default of null; the
        // nullable serializer at index 0 still accepts an explicit null.
        addElement("token", false)
      }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
      String.serializer().nullable
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SubscriptionInfoResponse {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
    var seen = 0
    val input = decoder.beginStructure(descriptor)
    when {
      // In the fixed-order path token is read directly, with no presence check.
      input.decodeSequentially() -> {
        val token =
            input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
        input.endStructure(descriptor)
        return SubscriptionInfoResponse(token)
      }

      else -> {
        var token: String? = null
        var loop = true
        while (loop) {
          val index = input.decodeElementIndex(descriptor)
          when (index) {
            kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE -> loop = false
            0 -> {
              // A repeated token key overwrites the value read before it.
              token = input.decodeNullableSerializableElement(
                  descriptor, 0, String.serializer(), token)
              seen = seen or 1
            }

            else -> throw UnknownFieldException(index)
          }
        }
        input.endStructure(descriptor)
        // "token" is a required element, even though it may be null
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Example: an empty object leaves seen at 0, so the check above throws; {"token": null}
        // sets seen to 1 and yields a response whose token is null.
        return SubscriptionInfoResponse(token)
      }
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SubscriptionInfoResponse) {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // Written even when null, so the output always carries the key that deserialize requires.
    output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.token)
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = super.typeParametersSerializers()
}
