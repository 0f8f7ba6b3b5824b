@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer of SearchDataTarget in the plugin-generated form (the file/wiki/workspace serializers name it). */
@OptIn(InternalSerializationApi::class)
object SearchDataTargetSerializer : GeneratedSerializer<SearchDataTarget> {
    private val paramsSerializer = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("app.data.response.SearchDataTarget", this, 3).apply {
            addElement("name", true)
            addElement("displayName", true)
            addElement("params", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, paramsSerializer)

    override fun deserialize(decoder: Decoder): SearchDataTarget {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var name: String? = ""
        var displayName: String? = ""
        var params: Map<String, String>? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { name = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name); seen = seen or 1 }
                1 -> { displayName = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), displayName); seen = seen or 2 }
                2 -> { params = input.decodeSerializableElement(descriptor, 2, paramsSerializer, params); seen = seen or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "params" is the one required element.
        if ((seen and 4) != 4) throwMissingFieldException(seen, 4, descriptor)
        return SearchDataTarget(name, displayName, params!!)
    }

    override fun serialize(encoder: Encoder, value: SearchDataTarget) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.displayName != "") {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.displayName)
        }
        output.encodeSerializableElement(descriptor, 2, paramsSerializer, value.params)
        output.endStructure(descriptor)
    }
}
