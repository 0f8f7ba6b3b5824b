/*
 * Converts EventItem values to and from a six-element structure for kotlinx.serialization,
 * following the shape the compiler plugin would generate. The descriptor fixes element names,
 * order and optional flags, and childSerializers lists the per-element serializers in that same
 * order. deserialize stores each element it reads in a local and records it as one bit of a mask,
 * then passes the mask and the values to EventItem's mask-taking constructor. serialize writes the
 * elements in descriptor order and leaves out empty or null optional ones unless the format
 * encodes defaults. The file-level suppression lets the file compile against members that
 * visibility rules would otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer in the plugin-generated shape: element order, optional flags and bitmask
 * bits must stay in step with the EventItem constructor that takes the mask.
 */
@OptIn(InternalSerializationApi::class)
object GlobalSearchDataEventItemSerializer : GeneratedSerializer<EventItem> {
    /**
     * The serial name is a fixed string, so renaming or moving EventItem does not change it. The
     * count 6 must equal the number of addElement calls and the length of childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.EventItem", this, 6).apply {
            addElement("id", true)
            addElement("name", true)
            // Only description is marked required; the other five are optional. Whether
            // description was read travels to the constructor as bit 0x4 of the mask.
            addElement("description", false)
            addElement("imageUrls", true)
            addElement("initials", true)
            addElement("defaultTitle", true)
        }

    /**
     * Each child is the nullable form of its serializer, so an explicit null is accepted for every
     * element. The descriptor was built with this object and reads this array to describe its
     * elements, so each position must match the addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ImageUrlsSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): EventItem {
        // Bit n is set once element n has been read: id 0x1, name 0x2, description 0x4, imageUrls
        // 0x8, initials 0x10, defaultTitle 0x20. Locals start at null, and that null is what
        // reaches the constructor for any element never read.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: ImageUrls? = null
        var local4: String? = null
        var local5: String? = null
        decoder.decodeStructure(descriptor) {
            // When the decoder promises every element in descriptor order, each one is read
            // exactly once and the mask ends at 0x3F.
            if (decodeSequentially()) {
                local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                bitMask0 = bitMask0 or 0x4
                local3 = decodeNullableSerializableElement(descriptor, 3, ImageUrlsSerializer, local3)
                bitMask0 = bitMask0 or 0x8
                local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                bitMask0 = bitMask0 or 0x10
                local5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                bitMask0 = bitMask0 or 0x20
            } else {
                // Otherwise elements can arrive in any order and any subset until DECODE_DONE. For
                // example, input with only id and description reads indices 0 and 2 and leaves the
                // mask at 0x1 | 0x4 = 0x5.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The current local is passed as the previous value, so if a key
                            // repeats, the later string replaces the earlier one.
                            local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                            bitMask0 = bitMask0 or 0x1
                        }

                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                            bitMask0 = bitMask0 or 0x2
                        }

                        2 -> {
                            local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                            bitMask0 = bitMask0 or 0x4
                        }

                        3 -> {
                            local3 = decodeNullableSerializableElement(descriptor, 3, ImageUrlsSerializer, local3)
                            bitMask0 = bitMask0 or 0x8
                        }

                        4 -> {
                            local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                            bitMask0 = bitMask0 or 0x10
                        }

                        5 -> {
                            local5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                            bitMask0 = bitMask0 or 0x20
                        }

                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        // An absent element and an explicit null both leave the local at null; only the mask shows
        // the constructor which of the two happened.
        return EventItem(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: EventItem) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault is true when the format is set to encode defaults.
            // Otherwise id is skipped when it equals the empty string. A null id is not equal to
            // the empty string, so it is written as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
            }
            // description has no condition and is always written, as null when it has no value.
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
            // imageUrls is compared with null rather than with the empty string, so it is omitted
            // only when it is null and defaults are not encoded.
            if (shouldEncodeElementDefault(descriptor, 3) || value.imageUrls != null) {
                encodeNullableSerializableElement(descriptor, 3, ImageUrlsSerializer, value.imageUrls)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.initials != "") {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.initials)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.defaultTitle != "") {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.defaultTitle)
            }
        }
    }
}
