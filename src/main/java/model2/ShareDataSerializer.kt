@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written form of the plugin's serializer of [ShareData]: the text goes out as "message" (the post text's wire
 * name, as the server's timeline data reads it); image and praise only when set.
 */
@OptIn(InternalSerializationApi::class)
object ShareDataSerializer : GeneratedSerializer<ShareData> {
    private val images = ListSerializer(StringSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("model2.ShareData", this, 4).apply {
        addElement("message", false)
        addElement("image", true)
        addElement("praise", true)
        addElement("options", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, images.nullable, KudosDataSerializer.nullable, images.nullable)

    override fun serialize(encoder: Encoder, value: ShareData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.text)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 1, images, value.image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.praise != null) {
            output.encodeNullableSerializableElement(descriptor, 2, KudosDataSerializer, value.praise)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.options != null) {
            output.encodeNullableSerializableElement(descriptor, 3, images, value.options)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ShareData {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var text: String? = null
        var image: List<String>? = null
        var praise: KudosData? = null
        var options: List<String>? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> text = input.decodeStringElement(descriptor, 0)
                1 -> image = input.decodeNullableSerializableElement(descriptor, 1, images, image)
                2 -> praise = input.decodeNullableSerializableElement(descriptor, 2, KudosDataSerializer, praise)
                3 -> options = input.decodeNullableSerializableElement(descriptor, 3, images, options)
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return ShareData(text!!, image, praise, options)
    }
}

/** Hand-written form of the plugin's serializer of [KudosData] (both elements required). */
@OptIn(InternalSerializationApi::class)
object KudosDataSerializer : GeneratedSerializer<KudosData> {
    private val ids = ListSerializer(StringSerializer)

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.KudosData", this, 2).apply {
            addElement("type", false)
            addElement("senderIds", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, ids)

    override fun serialize(encoder: Encoder, value: KudosData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeSerializableElement(descriptor, 1, ids, value.senderIds)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): KudosData {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var type: String? = null
        var senderIds: List<String>? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> type = input.decodeStringElement(descriptor, 0)
                1 -> senderIds = input.decodeSerializableElement(descriptor, 1, ids, senderIds)
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return KudosData(type!!, senderIds!!)
    }
}

/** Hand-written form of the plugin's serializer of [Attachment] (all three elements required). */
@OptIn(InternalSerializationApi::class)
object AttachmentSerializer : GeneratedSerializer<Attachment> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.Attachment", this, 3).apply {
            addElement("uid", false)
            addElement("contentType", false)
            addElement("name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer)

    override fun serialize(encoder: Encoder, value: Attachment) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uid)
        output.encodeStringElement(descriptor, 1, value.contentType)
        output.encodeStringElement(descriptor, 2, value.name)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Attachment {
        val input = decoder.beginStructure(descriptor)
        val values = arrayOfNulls<String>(3)
        var seen = 0
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0, 1, 2 -> values[index] = input.decodeStringElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        return Attachment(values[0]!!, values[1]!!, values[2]!!)
    }
}
