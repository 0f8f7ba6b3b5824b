@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for VideoPreviewResponse2: no element has a default, so every key must be present;
 * the nullable ones may be null.
 */
@OptIn(InternalSerializationApi::class)
object VideoPreviewResponseSerializer : GeneratedSerializer<VideoPreviewResponse2> {
    private val names = listOf("id", "type", "position", "videoUrl", "width", "height", "url", "thumbnailUrl", "title", "description")

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        VideoPreviewResponse2::class.java.getAnnotation(SerialName::class.java).value, this, names.size
    ).apply { names.forEach { addElement(it, false) } }

    private val nullableString = String.serializer().nullable
    private val nullableInt = Int.serializer().nullable

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), Int.serializer(), nullableString, nullableInt, nullableInt,
        nullableString, nullableString, nullableString, nullableString,
    )

    override fun deserialize(decoder: Decoder): VideoPreviewResponse2 {
        val input = decoder.beginStructure(descriptor)
        val values = arrayOfNulls<Any>(names.size)
        var seen = 0
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0, 1 -> values[index] = input.decodeStringElement(descriptor, index)
                2 -> values[index] = input.decodeIntElement(descriptor, index)
                4, 5 -> values[index] = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), values[index] as Int?)
                3, 6, 7, 8, 9 -> values[index] = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), values[index] as String?)
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        if (seen != 0x3ff) throwMissingFieldException(seen, 0x3ff, descriptor)
        return VideoPreviewResponse2(
            values[0] as String, values[1] as String, values[2] as Int, values[3] as String?, values[4] as Int?,
            values[5] as Int?, values[6] as String?, values[7] as String?, values[8] as String?, values[9] as String?,
        )
    }

    override fun serialize(encoder: Encoder, value: VideoPreviewResponse2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.type)
        output.encodeIntElement(descriptor, 2, value.position)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.videoUrl)
        output.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.width)
        output.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.height)
        listOf(value.url, value.thumbnailUrl, value.title, value.description).forEachIndexed { i, text ->
            output.encodeNullableSerializableElement(descriptor, i + 6, String.serializer(), text)
        }
        output.endStructure(descriptor)
    }
}
