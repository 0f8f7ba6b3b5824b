/*
 * Encodes and decodes GlobalSearchResponse as a two-element structure: result at index 0, then
 * total at index 1. The descriptor marks both as required, and childSerializers, deserialize and
 * serialize all use the same indices. Decoding records each element it reads as a bit in a mask
 * and rejects input that lacks either one. The file-level suppression lets the code call
 * library-internal helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GlobalSearchResponseSerializer : GeneratedSerializer<GlobalSearchResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.GlobalSearchResponse",
        this,
        2,
    ).apply {
        addElement("result", false)
        addElement("total", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(GlobalSearchResult.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): GlobalSearchResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var result: GlobalSearchResult? = null
        var total = 0
        var seen = 0
        // If the format decodes in declaration order, both elements are read directly and the mask
        // is set to 3. Otherwise indices arrive in any order until DECODE_DONE.
        if (composite.decodeSequentially()) {
            result = composite.decodeSerializableElement(desc, 0, GlobalSearchResult.serializer(), null)
            total = composite.decodeIntElement(desc, 1)
            seen = 3
        } else {
            var reading = true
            while (reading) {
                when (val index = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // The earlier value is passed as the old value, so a repeated result
                        // element is decoded with the previous one at hand.
                        result = composite.decodeSerializableElement(desc, 0, GlobalSearchResult.serializer(), result)
                        seen = seen or 1
                    }
                    1 -> {
                        total = composite.decodeIntElement(desc, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, seen = 2 (only total read) lands here, since 2 and 3 is 2, not 3.
            throwMissingFieldException(seen, 3, desc)
        }
        // The !! cannot fail for a missing element, because bit 1 is set only right after result
        // is assigned.
        return GlobalSearchResponse(result!!, total)
    }

    override fun serialize(encoder: Encoder, value: GlobalSearchResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Writes both elements in the descriptor's index order.
        composite.encodeSerializableElement(desc, 0, GlobalSearchResult.serializer(), value.result)
        composite.encodeIntElement(desc, 1, value.total)
        composite.endStructure(desc)
    }
}
