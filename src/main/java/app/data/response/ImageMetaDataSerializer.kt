@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ImageMetaData2: width, height and orientation, each optional and null when absent.
 */
@OptIn(InternalSerializationApi::class)
object ImageMetaDataSerializer : GeneratedSerializer<ImageMetaData2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        ImageMetaData2::class.java.getAnnotation(kotlinx.serialization.SerialName::class.java).value, this, 3
    ).apply {
        addElement("width", true)
        addElement("height", true)
        addElement("orientation", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): ImageMetaData2 {
        val input = decoder.beginStructure(descriptor)
        val values = arrayOfNulls<Int>(3)
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0, 1, 2 -> values[index] = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), values[index])
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ImageMetaData2(values[0], values[1], values[2])
    }

    override fun serialize(encoder: Encoder, value: ImageMetaData2) {
        val output = encoder.beginStructure(descriptor)
        listOf(value.width, value.height, value.orientation).forEachIndexed { index, element ->
            if (output.shouldEncodeElementDefault(descriptor, index) || element != null)
                output.encodeNullableSerializableElement(descriptor, index, Int.serializer(), element)
        }
        output.endStructure(descriptor)
    }
}
