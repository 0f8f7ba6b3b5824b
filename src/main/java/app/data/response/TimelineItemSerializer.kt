/*
 * Converts TimelineItem to and from a kotlinx.serialization format as an eight-element structure
 * whose indices are fixed by the order of the descriptor's addElement calls. Two elements, id and
 * itemType, are required strings written on every call. The other six are optional and nullable,
 * and each is written only when the format asks for defaults or the value differs from its
 * compared default. Nested data, author and recipient values go through TimelineDataSerializer and
 * SenderDataSerializer, and author and recipient share the same serializer. Decoding records each
 * element read in a bit mask that is passed to the TimelineItem constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object TimelineItemSerializer : GeneratedSerializer<TimelineItem> {
    override fun serialize(encoder: Encoder, value: TimelineItem) {
        val output = encoder.beginStructure(descriptor)
        // id and itemType are written without a default check because the descriptor marks them
        // required.
        output.encodeStringElement(descriptor, 0, value.id)
        // A null modifiedDate is still written as null; only 0L is dropped when the format skips
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.modifiedDate == null || value.modifiedDate != 0L) {
            output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.modifiedDate)
        }
        output.encodeStringElement(descriptor, 2, value.itemType)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.content != "") {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.content)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.defaultTitle != "") {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.defaultTitle)
        }
        // For the nested objects the compared default is null, so any present value is written.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.data != null) {
            output.encodeNullableSerializableElement(descriptor, 5, TimelineDataSerializer, value.data)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.author != null) {
            output.encodeNullableSerializableElement(descriptor, 6, SenderDataSerializer, value.author)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.recipient != null) {
            output.encodeNullableSerializableElement(descriptor, 7, SenderDataSerializer, value.recipient)
        }
        output.endStructure(descriptor)
    }

    /**
     * Serializers are listed in descriptor order, and slots 0 and 2 are non-nullable to match the
     * required string elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val result = arrayOfNulls<KSerializer<*>>(8)
        result[0] = StringSerializer
        result[1] = LongSerializer.nullable
        result[2] = StringSerializer
        result[3] = StringSerializer.nullable
        result[4] = StringSerializer.nullable
        result[5] = TimelineDataSerializer.nullable
        result[6] = SenderDataSerializer.nullable
        result[7] = SenderDataSerializer.nullable
        return result.requireNoNulls()
    }

    /**
     * The count 8 must match both the addElement calls and the childSerializers array size.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.TimelineItem", this, 8
    ).apply {
        addElement("id", false)
        addElement("modifiedDate", true)
        addElement("itemType", false)
        addElement("content", true)
        addElement("defaultTitle", true)
        addElement("data", true)
        addElement("author", true)
        addElement("recipient", true)
    }

    override fun deserialize(decoder: Decoder): TimelineItem {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements present in the input
        var seen: Int
        // Only temp0 is initialised here, because the indexed branch assigns it only when index 0
        // appears; both branches assign every other temporary before use.
        var temp0: String? = null
        var temp1: Long?
        var temp2: String?
        var temp3: String?
        var temp4: String?
        var temp5: TimelineData?
        var temp6: SenderData?
        var temp7: SenderData?
        if (input.decodeSequentially()) {
            // Sequential decoding reads all eight elements in index order, so the mask is set to
            // 255, with all eight bits on.
            temp0 = input.decodeStringElement(descriptor, 0)
            temp1 = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, null)
            temp2 = input.decodeStringElement(descriptor, 2)
            temp3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            temp4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            temp5 = input.decodeNullableSerializableElement(descriptor, 5, TimelineDataSerializer, null)
            temp6 = input.decodeNullableSerializableElement(descriptor, 6, SenderDataSerializer, null)
            temp7 = input.decodeNullableSerializableElement(descriptor, 7, SenderDataSerializer, null)
            seen = 255
        } else {
            // In indexed mode each temporary starts null, and only elements the decoder names
            // overwrite it.
            temp1 = null
            temp2 = null
            temp3 = null
            temp4 = null
            temp5 = null
            temp6 = null
            temp7 = null
            seen = 0
            loop@ while (true) {
                // Returns -1 at the end of the object; any index outside 0..7 reaches
                // UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        temp0 = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        temp1 = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, temp1)
                        seen = seen or 2
                    }
                    2 -> {
                        // itemType uses decodeStringElement and so, unlike the optional elements,
                        // takes no earlier value into account.
                        temp2 = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        temp3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, temp3)
                        seen = seen or 8
                    }
                    4 -> {
                        temp4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, temp4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        temp5 = input.decodeNullableSerializableElement(descriptor, 5, TimelineDataSerializer, temp5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        temp6 = input.decodeNullableSerializableElement(descriptor, 6, SenderDataSerializer, temp6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // With only id and itemType present, seen ends as 1 or 4 = 5.
                        temp7 = input.decodeNullableSerializableElement(descriptor, 7, SenderDataSerializer, temp7)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure, pairing with beginStructure, before the result is built.
        input.endStructure(descriptor)
        // The mask comes before the eight values, which are given in element order.
        return TimelineItem(
            seen,
            temp0,
            temp1,
            temp2,
            temp3,
            temp4,
            temp5,
            temp6,
            temp7
        )
    }
}
