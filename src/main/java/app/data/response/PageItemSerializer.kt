/*
 * Hand-written PageItem serializer in the shape of plugin-generated code. The descriptor defines
 * five elements by index; childSerializers, deserialize and serialize all use those same indices,
 * so their order must stay in step. Decoding either reads every element in order or loops over
 * whatever indices the format reports, recording each one in a seen bitmask. It then rejects input
 * missing id or name and fills defaults for absent optional elements. Encoding always writes id
 * and name, and writes each optional element only when the format asks for defaults or the value
 * differs from its default.
 */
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

@Suppress("SpellCheckingInspection")
@OptIn(InternalSerializationApi::class)
object PageItemSerializer : GeneratedSerializer<PageItem> {
    /**
     * Built lazily on first use; the boolean passed to addElement marks whether that element may
     * be absent from the input.
     */
    override val descriptor: SerialDescriptor
            by lazy {
                return@lazy PluginGeneratedSerialDescriptor(
                    "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.PageItem",
                    this,
                    5
                ).also {
                    // id and name are added as non-optional, which is why bits 1 and 2 (mask 3)
                    // are required when decoding.
                    it.addElement("id", false)
                    it.addElement("name", false)
                    it.addElement("defaultTitle", true)
                    it.addElement("initials", true)
                    it.addElement("imageUrls", true)
                }
            }

    /**
     * The order here must match the descriptor. Element 1 takes its serializer from
     * PageItem.serializers at index 1, the same one deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val g = PageItem.serializers
        return arrayOf(
            String.serializer(),
            g[1],
            String.serializer().nullable,
            String.serializer().nullable,
            ImageUrlsSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PageItem {
        val decoder1 = decoder.beginStructure(descriptor)
        val g = PageItem.serializers
        // When true, the format guarantees every element in index order, so the index loop is
        // skipped.
        val decodeSequentially = decoder1.decodeSequentially()
        var id: String? = null
        var name: Map<String, String>? = null
        var defaultTitle: String? = null
        var initials: String? = null
        var imageUrls: ImageUrls? = null
        // Bit mask of the elements that were present in the input
        var seen: Int
        if (decodeSequentially) {
            id = decoder1.decodeStringElement(descriptor, 0)
            name = decoder1.decodeSerializableElement(descriptor, 1, g[1], null) as Map<String, String>
            defaultTitle = decoder1.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            initials = decoder1.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            imageUrls = decoder1.decodeNullableSerializableElement(descriptor, 4, ImageUrlsSerializer, null)
            // 31 is binary 11111, which marks all five elements as present, so none of them is
            // replaced by a default later.
            seen = 31
        } else {
            var more = true
            var index: Int
            seen = 0

            while (more) {
                val descriptor1 = descriptor
                // Returns the index of the next element present in the input, or DECODE_DONE;
                // elements may arrive in any order or be missing.
                index = decoder1.decodeElementIndex(descriptor1)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        more = false
                    }

                    0 -> {
                        id = decoder1.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key is decoded with the earlier result available.
                        name = decoder1.decodeSerializableElement(descriptor, 1, g[1], name) as Map<String, String>
                        seen = seen or 2
                    }

                    2 -> {
                        defaultTitle = decoder1.decodeNullableSerializableElement(descriptor, 2, String.serializer(), defaultTitle)
                        seen = seen or 4
                    }

                    3 -> {
                        initials = decoder1.decodeNullableSerializableElement(descriptor, 3, String.serializer(), initials)
                        seen = seen or 8
                    }

                    4 -> {
                        imageUrls = decoder1.decodeNullableSerializableElement(descriptor, 4, ImageUrlsSerializer, imageUrls)
                        seen = seen or 0x10
                    }

                    else -> {
                        // Any index outside 0..4 aborts decoding.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        decoder1.endStructure(descriptor)
        // "id" and "name" are required
        if (3 != (seen and 3)) {
            // For example, with seen = 5 (id and defaultTitle present), 5 and 3 is 1, not 3, so
            // name is reported as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Absent optional elements get their defaults. For example, seen = 3 yields defaultTitle
        // "", initials "" and ImageUrls.EMPTY, while an element present as an explicit null stays
        // null.
        return PageItem(
            id = id!!,
            name = name!!,
            defaultTitle = if ((seen and 4) == 0) "" else defaultTitle,
            initials = if ((seen and 8) == 0) "" else initials,
            imageUrls = if ((seen and 0x10) == 0) ImageUrls.EMPTY else imageUrls
        )
    }

    override fun serialize(encoder: Encoder, value: PageItem) {
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeStringElement(descriptor, 0, value.id)
        encoder1.encodeSerializableElement(descriptor, 1, PageItem.serializers[1], value.name)
        // defaultTitle is left out only when the format skips defaults and the value equals "",
        // which decoding restores; a null value differs from "" and is written as null.
        val shouldEncodeElementDefault = encoder1.shouldEncodeElementDefault(descriptor, 2)
        if (shouldEncodeElementDefault || value.defaultTitle != "") {
            encoder1.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.defaultTitle)
        }

        val shouldEncodeElementDefault1 = encoder1.shouldEncodeElementDefault(descriptor, 3)
        if (shouldEncodeElementDefault1 || value.initials != "") {
            encoder1.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.initials)
        }

        val shouldEncodeElementDefault2 = encoder1.shouldEncodeElementDefault(descriptor, 4)
        // In the default mode the default is skipped by comparing with ImageUrls.EMPTY, so
        // decoding an absent field gives the same value back.
        if (!shouldEncodeElementDefault2) {
            if (value.imageUrls != ImageUrls.EMPTY) {
                encoder1.encodeNullableSerializableElement(descriptor, 4, ImageUrlsSerializer, value.imageUrls)
            }
        } else {
            // When the format encodes defaults, imageUrls is written even if it equals
            // ImageUrls.EMPTY.
            encoder1.encodeNullableSerializableElement(descriptor, 4, ImageUrlsSerializer, value.imageUrls)
        }

        encoder1.endStructure(descriptor)
    }
}
