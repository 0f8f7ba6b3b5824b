/*
 * Converts SenderData to and from a two-element structure, "id" and "displayName", for
 * kotlinx.serialization formats. The descriptor fixes each element's name, index and optionality.
 * deserialize and serialize address fields by those same indices, and childSerializers lists their
 * serializers in that order. Decoding takes a fixed-order read when the decoder allows it.
 * Otherwise it runs a keyed loop that records arrived fields in a bitmask and then checks that the
 * required id came in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SenderDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<SenderData> {
  /**
   * Index 0 is id and index 1 is displayName; the boolean marks whether the element may be absent,
   * so only displayName may be omitted.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.SenderData", this, 2).apply {
        addElement("id", false)
        addElement("displayName", true)
      }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
      String.serializer(),
      String.serializer().nullable
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SenderData {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
    var seen = 0
    val input = decoder.beginStructure(descriptor)
    when {
      // Taken only when the decoder reports that elements come in declaration order with none
      // missing, so no index lookup or presence check is needed.
      input.decodeSequentially() -> {
        val id = input.decodeStringElement(descriptor, 0)
        val displayName =
            input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
        input.endStructure(descriptor)
        return SenderData(id, displayName)
      }

      else -> {
        var id: String? = null
        var displayName: String? = null
        var loop = true
        while (loop) {
          val index = input.decodeElementIndex(descriptor)
          // A key seen twice is decoded again and overwrites the earlier value; displayName passes
          // its current value in as the previous one.
          when (index) {
            kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE -> loop = false
            0 -> {
              id = input.decodeStringElement(descriptor, 0)
              seen = seen or 1
            }

            1 -> {
              displayName = input.decodeNullableSerializableElement(
                  descriptor, 1, String.serializer(), displayName)
              seen = seen or 2
            }

            else -> throw UnknownFieldException(index)
          }
        }
        input.endStructure(descriptor)
        // "id" is a required element
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Reaching here means bit 1 is set, so id was assigned and the non-null assertion holds;
        // for input holding only displayName, seen is 2, 2 and 1 is 0, and the check above throws
        // instead.
        return SenderData(id!!, displayName)
      }
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SenderData) {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    val encodeDefault = output.shouldEncodeElementDefault(descriptor, 1)
    // displayName is left out when null unless the format asks for default values to be encoded;
    // id is always written.
    if (encodeDefault || value.displayName != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.displayName)
    }
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = super.typeParametersSerializers()
}
