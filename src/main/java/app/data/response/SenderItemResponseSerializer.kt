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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for SenderItemResponse2 in the form of the other serializers here: id, slug, created, modified,
 * public and imageUrls are required, the others default to null.
 */
@OptIn(InternalSerializationApi::class)
object SenderItemResponseSerializer : GeneratedSerializer<SenderItemResponse2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        SenderItemResponse2::class.java.getAnnotation(kotlinx.serialization.SerialName::class.java).value, this, 11
    ).apply {
        addElement("id", false)
        addElement("slug", false)
        addElement("created", false)
        addElement("modified", false)
        addElement("displayName", true)
        addElement("displayNameInitials", true)
        addElement("color", true)
        addElement("public", false)
        addElement("imageUrls", false)
        addElement("typeName", true)
        addElement("externalWorkspaceMember", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), Long.serializer(), Long.serializer(),
        String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
        Boolean.serializer(), ImageUrlsSerializer, String.serializer().nullable, Boolean.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): SenderItemResponse2 {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var id: String? = null
        var slug: String? = null
        var created = 0L
        var modified = 0L
        var displayName: String? = null
        var displayNameInitials: String? = null
        var color: String? = null
        var isPublic = false
        var imageUrls: ImageUrls? = null
        var typeName: String? = null
        var externalWorkspaceMember: Boolean? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = input.decodeStringElement(descriptor, 0)
                1 -> slug = input.decodeStringElement(descriptor, 1)
                2 -> created = input.decodeLongElement(descriptor, 2)
                3 -> modified = input.decodeLongElement(descriptor, 3)
                4 -> displayName = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), displayName)
                5 -> displayNameInitials = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), displayNameInitials)
                6 -> color = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), color)
                7 -> isPublic = input.decodeBooleanElement(descriptor, 7)
                8 -> imageUrls = input.decodeSerializableElement(descriptor, 8, ImageUrlsSerializer, imageUrls)
                9 -> typeName = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), typeName)
                10 -> externalWorkspaceMember = input.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), externalWorkspaceMember)
                else -> throw UnknownFieldException(index)
            }
            if (index >= 0) seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // bits of id, slug, created, modified, public and imageUrls
        if (seen and 0x18f != 0x18f) throwMissingFieldException(seen, 0x18f, descriptor)
        return SenderItemResponse2(id!!, slug!!, created, modified, displayName, displayNameInitials, color, isPublic, imageUrls!!, typeName, externalWorkspaceMember)
    }

    override fun serialize(encoder: Encoder, value: SenderItemResponse2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.slug)
        output.encodeLongElement(descriptor, 2, value.created)
        output.encodeLongElement(descriptor, 3, value.modified)
        // null optional elements are left out unless the format writes defaults
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.displayName != null)
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.displayName)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.displayNameInitials != null)
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.displayNameInitials)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.color != null)
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.color)
        output.encodeBooleanElement(descriptor, 7, value.`public`)
        output.encodeSerializableElement(descriptor, 8, ImageUrlsSerializer, value.imageUrls)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.typeName != null)
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.typeName)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.externalWorkspaceMember != null)
            output.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.externalWorkspaceMember)
        output.endStructure(descriptor)
    }
}
