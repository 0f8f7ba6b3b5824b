/*
 * Converts GlobalSearchResult values to and from a structure of seven optional, nullable groups
 * keyed file, blog_article, wiki_article, page, timeline_item, workspace and event. All three
 * operations take their element serializers from GlobalSearchResult.`$childSerializers`, indexed
 * in descriptor order. They cast those serializers to KSerializer<Any> so that one generic call
 * shape handles every group. deserialize records each element it reads as one bit of a mask and
 * hands the mask and the values to the mask-taking constructor. serialize writes the non-null
 * groups in the same order. The file-level suppression lets the file compile against members that
 * visibility rules would otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.data.response.TypeWrapper as GlobalSearchResultGroup

@OptIn(InternalSerializationApi::class)
object GlobalSearchResultSerializer : GeneratedSerializer<GlobalSearchResult> {
    /**
     * The serial name is a fixed string that does not depend on this class's package. The element
     * count 7 must match both the number of addElement calls and the length of
     * `$childSerializers`.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchResult", this, 7).apply {
            // Keys are snake_case in the serialized form, while the properties read in serialize
            // are camelCase; for example, blog_article at index 1 maps to blogArticle.
            addElement("file", true)
            addElement("blog_article", true)
            addElement("wiki_article", true)
            addElement("page", true)
            addElement("timeline_item", true)
            addElement("workspace", true)
            addElement("event", true)
        }

    /**
     * Each entry is wrapped with nullable so an explicit null is accepted for every group. Index i
     * here must be the serializer for element i of the descriptor, which reads this array to
     * describe its elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        val serializers = GlobalSearchResult.`$childSerializers` as Array<KSerializer<Any>>
        return arrayOf<KSerializer<*>>(
            serializers[0].nullable,
            serializers[1].nullable,
            serializers[2].nullable,
            serializers[3].nullable,
            serializers[4].nullable,
            serializers[5].nullable,
            serializers[6].nullable
        )
    }

    override fun deserialize(decoder: Decoder): GlobalSearchResult {
        @Suppress("UNCHECKED_CAST")
        val serializers = GlobalSearchResult.`$childSerializers` as Array<KSerializer<Any>>
        // Bits 0x1 through 0x40 mark elements 0 to 6 in order: file, blog_article, wiki_article,
        // page, timeline_item, workspace, event.
        var bitMask0 = 0
        var local0: GlobalSearchResultGroup<*>? = null
        var local1: GlobalSearchResultGroup<*>? = null
        var local2: GlobalSearchResultGroup<*>? = null
        var local3: GlobalSearchResultGroup<*>? = null
        var local4: GlobalSearchResultGroup<*>? = null
        var local5: GlobalSearchResultGroup<*>? = null
        var local6: GlobalSearchResultGroup<*>? = null
        decoder.decodeStructure(descriptor) {
            // A sequential decoder supplies all seven elements in order, so the mask ends at 0x7F.
            if (decodeSequentially()) {
                // The decoded value comes back untyped and is cast to GlobalSearchResultGroup<*>?.
                // A serializer at this index that produces another class would fail here with a
                // ClassCastException.
                local0 = decodeNullableSerializableElement(descriptor, 0, serializers[0], local0) as GlobalSearchResultGroup<*>?
                bitMask0 = bitMask0 or 0x1
                local1 = decodeNullableSerializableElement(descriptor, 1, serializers[1], local1) as GlobalSearchResultGroup<*>?
                bitMask0 = bitMask0 or 0x2
                local2 = decodeNullableSerializableElement(descriptor, 2, serializers[2], local2) as GlobalSearchResultGroup<*>?
                bitMask0 = bitMask0 or 0x4
                local3 = decodeNullableSerializableElement(descriptor, 3, serializers[3], local3) as GlobalSearchResultGroup<*>?
                bitMask0 = bitMask0 or 0x8
                local4 = decodeNullableSerializableElement(descriptor, 4, serializers[4], local4) as GlobalSearchResultGroup<*>?
                bitMask0 = bitMask0 or 0x10
                local5 = decodeNullableSerializableElement(descriptor, 5, serializers[5], local5) as GlobalSearchResultGroup<*>?
                bitMask0 = bitMask0 or 0x20
                local6 = decodeNullableSerializableElement(descriptor, 6, serializers[6], local6) as GlobalSearchResultGroup<*>?
                bitMask0 = bitMask0 or 0x40
            } else {
                // Otherwise keys can arrive in any order and any of them can be missing. For
                // example, input holding only page and event reads indices 3 and 6, giving 0x8 |
                // 0x40 = 0x48, and the other five locals stay null.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The current local is passed as the previous value, so a repeated key
                            // reaches the group serializer together with the group decoded
                            // earlier; what happens to that earlier group is up to that
                            // serializer.
                            local0 = decodeNullableSerializableElement(descriptor, 0, serializers[0], local0) as GlobalSearchResultGroup<*>?
                            bitMask0 = bitMask0 or 0x1
                        }

                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, serializers[1], local1) as GlobalSearchResultGroup<*>?
                            bitMask0 = bitMask0 or 0x2
                        }

                        2 -> {
                            local2 = decodeNullableSerializableElement(descriptor, 2, serializers[2], local2) as GlobalSearchResultGroup<*>?
                            bitMask0 = bitMask0 or 0x4
                        }

                        3 -> {
                            local3 = decodeNullableSerializableElement(descriptor, 3, serializers[3], local3) as GlobalSearchResultGroup<*>?
                            bitMask0 = bitMask0 or 0x8
                        }

                        4 -> {
                            local4 = decodeNullableSerializableElement(descriptor, 4, serializers[4], local4) as GlobalSearchResultGroup<*>?
                            bitMask0 = bitMask0 or 0x10
                        }

                        5 -> {
                            local5 = decodeNullableSerializableElement(descriptor, 5, serializers[5], local5) as GlobalSearchResultGroup<*>?
                            bitMask0 = bitMask0 or 0x20
                        }

                        6 -> {
                            local6 = decodeNullableSerializableElement(descriptor, 6, serializers[6], local6) as GlobalSearchResultGroup<*>?
                            bitMask0 = bitMask0 or 0x40
                        }

                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        // An absent group and an explicit null both leave the local at null; only the mask shows
        // the constructor which groups were actually present.
        return GlobalSearchResult(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            null
        )
    }

    /**
     * Each group is written only when it is non-null, unless the format encodes defaults. With
     * defaults off, a result whose only non-null group is event produces just the event key.
     */
    override fun serialize(encoder: Encoder, value: GlobalSearchResult) {
        @Suppress("UNCHECKED_CAST")
        val serializers = GlobalSearchResult.`$childSerializers` as Array<KSerializer<Any>>
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.file != null) {
                encodeNullableSerializableElement(descriptor, 0, serializers[0], value.file)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.blogArticle != null) {
                encodeNullableSerializableElement(descriptor, 1, serializers[1], value.blogArticle)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.wikiArticle != null) {
                encodeNullableSerializableElement(descriptor, 2, serializers[2], value.wikiArticle)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.page != null) {
                encodeNullableSerializableElement(descriptor, 3, serializers[3], value.page)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.timelineItem != null) {
                encodeNullableSerializableElement(descriptor, 4, serializers[4], value.timelineItem)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.workspace != null) {
                encodeNullableSerializableElement(descriptor, 5, serializers[5], value.workspace)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.event != null) {
                encodeNullableSerializableElement(descriptor, 6, serializers[6], value.event)
            }
        }
    }
}
