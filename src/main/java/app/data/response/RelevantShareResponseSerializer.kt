/*
 * Encodes and decodes RelevantShareResponse through kotlinx.serialization as a seven-element
 * structure. author and recipient are handed to SenderItemResponseSerializer, and data to
 * TimelineDataSerializer. deserialize gathers the elements into locals and a presence mask,
 * requires all seven bits to be set, and only then calls the constructor. serialize writes all
 * seven elements in index order. Indices must agree across descriptor, childSerializers, the
 * decode branches and the mask bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.data.response.TimelineDataSerializer

@OptIn(InternalSerializationApi::class)
object RelevantShareResponseSerializer : GeneratedSerializer<RelevantShareResponse> {
    /**
     * Every element is declared required, even those with nullable types. A key may therefore
     * carry null but may not be left out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.RelevantShareResponse", this, 7).also {
            it.addElement("id", false)
            it.addElement("author", false)
            it.addElement("recipient", false)
            it.addElement("data", false)
            it.addElement("unread", false)
            it.addElement("stickyExpiry", false)
            it.addElement("created", false)
        }

    /**
     * The .nullable wrappers allow an explicit null for id, recipient, unread, stickyExpiry and
     * created. author and data must hold a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            SenderItemResponseSerializer,
            SenderItemResponseSerializer.nullable,
            TimelineDataSerializer,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): RelevantShareResponse {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var author: SenderItemResponse2? = null
        var recipient: SenderItemResponse2? = null
        var data: TimelineData? = null
        var unread: Boolean? = null
        var stickyExpiry: Long? = null
        var created: Long? = null
        // bit mask of the elements that were present in the input
        var seen = 0

        // On the sequential path no earlier value exists, so null is passed as the previous value
        // for each element and the mask is set to 127 (bits 0 to 6).
        if (decoder.decodeSequentially()) {
            id = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            author = decoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            recipient = decoder.decodeNullableSerializableElement(descriptor, 2, SenderItemResponseSerializer, null)
            data = decoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, null)
            unread = decoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            stickyExpiry = decoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
            created = decoder.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), null)
            seen = 127
        } else {
            // Keys may come in any order, and each decode receives the value read so far for that
            // element as its previous value.
            while (true) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                        seen = seen or 1
                    }
                    1 -> {
                        author = decoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, author)
                        seen = seen or 2
                    }
                    2 -> {
                        recipient = decoder.decodeNullableSerializableElement(descriptor, 2, SenderItemResponseSerializer, recipient)
                        seen = seen or 4
                    }
                    3 -> {
                        data = decoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, data)
                        seen = seen or 8
                    }
                    4 -> {
                        unread = decoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), unread)
                        // Bits from index 4 upward are written in hex: 0x10 = 16, 0x20 = 32 and
                        // 0x40 = 64, so all seven bits sum to 1+2+4+8+16+32+64 = 127.
                        seen = seen or 0x10
                    }
                    5 -> {
                        stickyExpiry = decoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), stickyExpiry)
                        seen = seen or 0x20
                    }
                    6 -> {
                        created = decoder.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), created)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        decoder.endStructure(descriptor)

        // Input that omits unread gives seen = 127 - 16 = 111, and 111 and 127 = 111 ≠ 127, so the
        // exception names unread. An explicit "unread": null still sets bit 4 and passes.
        if ((seen and 127) != 127) {
            throwMissingFieldException(seen, 127, descriptor)
        }

        // author and data were decoded with non-nullable element calls, so once their bits are set
        // the !! holds.
        return RelevantShareResponse(id, author!!, recipient, data!!, unread, stickyExpiry, created)
    }

    /**
     * No shouldEncodeElementDefault check is made here. Every element, null or not, is handed to
     * the encoder, and the format decides whether a null is actually written.
     */
    override fun serialize(encoder: Encoder, value: RelevantShareResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        composite.encodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, value.author)
        composite.encodeNullableSerializableElement(descriptor, 2, SenderItemResponseSerializer, value.recipient)
        composite.encodeSerializableElement(descriptor, 3, TimelineDataSerializer, value.data)
        composite.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.unread)
        composite.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.stickyExpiry)
        composite.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.created)
        composite.endStructure(descriptor)
    }
}
