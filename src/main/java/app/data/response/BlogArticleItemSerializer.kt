@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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
 * Serializer for BlogArticleItem in the form of WikiArticleItemSerializer: id and context are required; elements 7
 * to 10 are the derived values, computed again from the other fields when read and written only with defaults.
 */
@OptIn(InternalSerializationApi::class)
object BlogArticleItemSerializer : GeneratedSerializer<BlogArticleItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        BlogArticleItem::class.java.getAnnotation(kotlinx.serialization.SerialName::class.java).value, this, 11
    ).apply {
        addElement("id", false)
        addElement("context", false)
        for (name in listOf("modifiedDate", "title", "teaserText", "defaultTitle", "target", "safeTitle", "senderId", "appId", "senderType"))
            addElement(name, true)
    }

    private val nullableString = String.serializer().nullable

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), SearchDataContextSerializer.nullable, Long.serializer().nullable, nullableString,
        nullableString, nullableString, SearchDataTargetSerializer.nullable,
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
    )

    override fun deserialize(decoder: Decoder): BlogArticleItem {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var id: String? = null
        var context: SearchDataContext? = null
        var modifiedDate: Long? = 0
        val texts = arrayOf<String?>("", "", "")
        var target: SearchDataTarget? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = input.decodeStringElement(descriptor, 0)
                1 -> context = input.decodeNullableSerializableElement(descriptor, 1, SearchDataContextSerializer, context)
                2 -> modifiedDate = input.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), modifiedDate)
                3, 4, 5 -> texts[index - 3] = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), texts[index - 3])
                6 -> target = input.decodeNullableSerializableElement(descriptor, 6, SearchDataTargetSerializer, target)
                7, 8, 9, 10 -> input.decodeStringElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            if (index >= 0) seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        if (seen and 0x2 == 0) throw MissingFieldException("context", "BlogArticleItem")
        return BlogArticleItem(id ?: throw MissingFieldException("id", "BlogArticleItem"), context, modifiedDate,
            texts[0], texts[1], texts[2], target)
    }

    override fun serialize(encoder: Encoder, value: BlogArticleItem) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeNullableSerializableElement(descriptor, 1, SearchDataContextSerializer, value.context)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.modifiedDate != 0L)
            output.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.modifiedDate)
        listOf(value.title, value.teaserText, value.defaultTitle).forEachIndexed { i, text ->
            if (output.shouldEncodeElementDefault(descriptor, i + 3) || text != "")
                output.encodeNullableSerializableElement(descriptor, i + 3, String.serializer(), text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.target != null)
            output.encodeNullableSerializableElement(descriptor, 6, SearchDataTargetSerializer, value.target)
        listOf(value.safeTitle, value.senderId, value.appId, value.senderType).forEachIndexed { i, derived ->
            if (output.shouldEncodeElementDefault(descriptor, i + 7)) output.encodeStringElement(descriptor, i + 7, derived)
        }
        output.endStructure(descriptor)
    }
}
