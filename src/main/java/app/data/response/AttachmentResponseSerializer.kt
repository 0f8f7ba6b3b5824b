/*
 * Converts AttachmentResponse to and from any kotlinx.serialization format as a twelve-element
 * structure. The descriptor fixes each element's name, index and optionality. childSerializers,
 * serialize and deserialize all address elements by those same indices, so the four must change
 * together. Serialization always writes id, and writes each other element only when the format
 * asks for defaults or the value differs from the default it is compared against. Deserialization
 * either reads all twelve elements in order or loops over whatever indices the decoder reports,
 * records each one in a bit mask, and hands that mask to the AttachmentResponse constructor.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage

@OptIn(InternalSerializationApi::class)
object AttachmentResponseSerializer : GeneratedSerializer<AttachmentResponse> {
    /**
     * Reports one serializer per element, in descriptor order, with nullable wrappers matching the
     * nullable properties; requireNoNulls throws IllegalArgumentException if any of the twelve
     * slots were left unset.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AttachmentResponse.childSerializers
        val result = arrayOfNulls<KSerializer<*>>(12)
        result[0] = StringSerializer
        result[1] = StringSerializer.nullable
        result[2] = StringSerializer.nullable
        result[3] = LongSerializer.nullable
        result[4] = LongSerializer.nullable
        result[5] = LongSerializer.nullable
        result[6] = StringSerializer.nullable
        result[7] = StringSerializer.nullable
        result[8] = StringSerializer.nullable
        // Storage has no fixed serializer here, so it is taken from
        // AttachmentResponse.childSerializers at index 9, the same source serialize and
        // deserialize use, which keeps all three in agreement.
        result[9] = (serializers[9] as KSerializer<AttachmentStorage>).nullable
        result[10] = BooleanSerializer.nullable
        result[11] = AttachmentMetadataSerializer.nullable
        return result.requireNoNulls()
    }

    /**
     * The element count 12 must match the addElement calls below and the array size in
     * childSerializers; the serial name string is what formats see as the type's name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.AttachmentResponse", this, 12
    ).apply {
        // The order of the addElement calls assigns indices 0 to 11, and the second argument marks
        // an element optional, so id is the only element a decoder may require.
        addElement("id", false)
        addElement("name", true)
        addElement("contentType", true)
        addElement("length", true)
        addElement("created", true)
        addElement("modified", true)
        addElement("downloadUrl", true)
        addElement("fileId", true)
        addElement("modelId", true)
        addElement("storage", true)
        addElement("storageAvailable", true)
        addElement("metadata", true)
    }

    override fun serialize(encoder: Encoder, value: AttachmentResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        // An optional element is skipped only when the format does not encode defaults and the
        // value equals the default it is compared against.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.contentType != "") {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.contentType)
        }
        // A null length still counts as non-default and is written as null, while 0L is dropped
        // unless the format encodes defaults; 42L is always written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.length == null || value.length != 0L) {
            output.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.length)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.created == null || value.created != 0L) {
            output.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.created)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.modified == null || value.modified != 0L) {
            output.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.modified)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.downloadUrl != "") {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.downloadUrl)
        }
        // From here on the compared default is null, so these elements are written whenever they
        // are set.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.fileId != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.fileId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.modelId != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.modelId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.storage != null) {
            output.encodeNullableSerializableElement(descriptor, 9, AttachmentResponse.childSerializers[9] as KSerializer<AttachmentStorage>, value.storage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.storageAvailable != null) {
            output.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer, value.storageAvailable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.metadata != null) {
            output.encodeNullableSerializableElement(descriptor, 11, AttachmentMetadataSerializer, value.metadata)
        }
        // endStructure must follow the last element so the encoder closes the object opened by
        // beginStructure.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AttachmentResponse {
        val input = decoder.beginStructure(descriptor)
        val serializers = AttachmentResponse.childSerializers
        // Bit mask of the elements present in the input
        var seen: Int
        // Only temp0 is initialised at declaration, because the indexed branch assigns it only
        // when index 0 appears; both branches assign every other temporary before use.
        var temp0: String? = null
        var temp1: String?
        var temp2: String?
        var temp3: Long?
        var temp4: Long?
        var temp5: Long?
        var temp6: String?
        var temp7: String?
        var temp8: String?
        var temp9: AttachmentStorage?
        var temp10: Boolean?
        var temp11: AttachmentMetadata2?
        if (input.decodeSequentially()) {
            // In sequential mode the format supplies every element exactly once in index order, so
            // no index lookup is needed.
            temp0 = input.decodeStringElement(descriptor, 0)
            temp1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            temp2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            temp3 = input.decodeNullableSerializableElement(descriptor, 3, LongSerializer, null)
            temp4 = input.decodeNullableSerializableElement(descriptor, 4, LongSerializer, null)
            temp5 = input.decodeNullableSerializableElement(descriptor, 5, LongSerializer, null)
            temp6 = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            temp7 = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            temp8 = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            temp9 = input.decodeNullableSerializableElement(descriptor, 9, serializers[9] as KSerializer<AttachmentStorage>, null)
            temp10 = input.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, null)
            temp11 = input.decodeNullableSerializableElement(descriptor, 11, AttachmentMetadataSerializer, null)
            // 4095 is 2^12 - 1, with all twelve element bits set, since every element was read.
            seen = 4095
        } else {
            // In indexed mode every element starts absent and is filled only if the decoder
            // reports its index.
            temp1 = null
            temp2 = null
            temp3 = null
            temp4 = null
            temp5 = null
            temp6 = null
            temp7 = null
            temp8 = null
            temp9 = null
            temp10 = null
            temp11 = null
            seen = 0
            loop@ while (true) {
                // decodeElementIndex maps the next input name to its descriptor index and returns
                // -1 when the object ends; any index outside 0..11 reaches UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        temp0 = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The value read so far is passed as previousValue, which the decoder may
                        // use if the same element appears twice; the bit 1 shl index records that
                        // the element was seen.
                        temp1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, temp1)
                        seen = seen or 2
                    }
                    2 -> {
                        temp2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, temp2)
                        seen = seen or 4
                    }
                    3 -> {
                        temp3 = input.decodeNullableSerializableElement(descriptor, 3, LongSerializer, temp3)
                        // Bits follow element indices, so input holding only id and length gives
                        // seen = 1 or 8 = 9.
                        seen = seen or 8
                    }
                    4 -> {
                        temp4 = input.decodeNullableSerializableElement(descriptor, 4, LongSerializer, temp4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        temp5 = input.decodeNullableSerializableElement(descriptor, 5, LongSerializer, temp5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        temp6 = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, temp6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        temp7 = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, temp7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        temp8 = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, temp8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        temp9 = input.decodeNullableSerializableElement(descriptor, 9, serializers[9] as KSerializer<AttachmentStorage>, temp9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        temp10 = input.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, temp10)
                        seen = seen or 0x400
                    }
                    11 -> {
                        temp11 = input.decodeNullableSerializableElement(descriptor, 11, AttachmentMetadataSerializer, temp11)
                        seen = seen or 0x800
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure, pairing with the beginStructure call above, before the result is
        // built.
        input.endStructure(descriptor)
        // The mask goes first, followed by the values in element order 0 to 11.
        return AttachmentResponse(
            seen,
            temp0,
            temp1,
            temp2,
            temp3,
            temp4,
            temp5,
            temp6,
            temp7,
            temp8,
            temp9,
            temp10,
            temp11
        )
    }
}
