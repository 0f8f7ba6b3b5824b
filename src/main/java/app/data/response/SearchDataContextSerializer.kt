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

/** Serializer of SearchDataContext in the plugin-generated form (the file/wiki/workspace serializers name it). */
@OptIn(InternalSerializationApi::class)
object SearchDataContextSerializer : GeneratedSerializer<SearchDataContext> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("app.data.response.SearchDataContext", this, 5).apply {
            addElement("id", false)
            addElement("displayName", true)
            addElement("initials", true)
            addElement("imageUrls", true)
            addElement("target", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer().nullable, String.serializer().nullable, ImageUrlsSerializer.nullable,
        SearchDataTargetSerializer,
    )

    override fun deserialize(decoder: Decoder): SearchDataContext {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var id: String? = null
        var displayName: String? = ""
        var initials: String? = ""
        var imageUrls: ImageUrls? = ImageUrls.EMPTY
        var target: SearchDataTarget? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { id = input.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { displayName = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), displayName); seen = seen or 2 }
                2 -> { initials = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), initials); seen = seen or 4 }
                3 -> { imageUrls = input.decodeNullableSerializableElement(descriptor, 3, ImageUrlsSerializer, imageUrls); seen = seen or 8 }
                4 -> { target = input.decodeSerializableElement(descriptor, 4, SearchDataTargetSerializer, target); seen = seen or 16 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "id" and "target" are required.
        if ((seen and 17) != 17) throwMissingFieldException(seen, 17, descriptor)
        return SearchDataContext(id!!, displayName, initials, imageUrls, target!!)
    }

    override fun serialize(encoder: Encoder, value: SearchDataContext) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.displayName != "") {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.displayName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.initials != "") {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.initials)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.imageUrls != ImageUrls.EMPTY) {
            output.encodeNullableSerializableElement(descriptor, 3, ImageUrlsSerializer, value.imageUrls)
        }
        output.encodeSerializableElement(descriptor, 4, SearchDataTargetSerializer, value.target)
        output.endStructure(descriptor)
    }
}
