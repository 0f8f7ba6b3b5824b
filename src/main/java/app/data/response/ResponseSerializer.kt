/*
 * Encodes and decodes four generic response models with one hand-written serializer, whose
 * behavior is fixed by the integer kind given at construction. The init block builds the matching
 * descriptor, and childSerializers lists the element serializers in the same index order.
 * Serialize and deserialize switch on kind and write or read each element by that index. The
 * models nest: a search response holds a paged result, the paged result and the type wrapper each
 * hold a list of hits, and each hit holds data of the type argument, so every nested serializer is
 * built from typeSerial0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer shared by the generic response models; [kind] selects the model:
 * 0 = [PagedResult], 1 = [SearchApiResponse], 2 = [SearchHit], anything else = [TypeWrapper].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ResponseSerializer(val kind: Int) : GeneratedSerializer<Any> {
    /**
     * Assigned once in init from kind; each element's position in it is the index that serialize
     * and deserialize pass for that element.
     */
    override val descriptor: SerialDescriptor
    /**
     * Serializer for the models' single type argument, used for SearchHit.data and every nested
     * hit list; only the secondary constructor sets it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeSerial0: KSerializer<Any?>

    init {
        // Kind 0 has no branch of its own here and takes else, which yields the PagedResult
        // descriptor; the order of the addElement calls fixes the indices 0, 1, 2 used below, and
        // the second argument marks an element optional.
        descriptor = when (kind) {
            1 -> PluginGeneratedSerialDescriptor(
                "com.haiilo.mobile.shared.data.model.response.SearchApiResponse", this, 2
            ).apply {
                addElement("results", false)
                // The only element declared optional, so input without phraseSuggestions is
                // accepted, and on output it may be skipped when it holds its default.
                addElement("phraseSuggestions", true)
            }

            2 -> PluginGeneratedSerialDescriptor(
                "com.haiilo.mobile.shared.data.model.response.SearchHit", this, 3
            ).apply {
                addElement("id", false)
                addElement("type", false)
                addElement("data", false)
            }

            3 -> PluginGeneratedSerialDescriptor(
                "com.haiilo.mobile.shared.data.model.response.TypeWrapper", this, 2
            ).apply {
                addElement("hits", false)
                addElement("total", false)
            }

            else -> PluginGeneratedSerialDescriptor(
                "com.haiilo.mobile.shared.data.model.response.PagedResult", this, 3
            ).apply {
                addElement("content", false)
                addElement("last", false)
                addElement("first", false)
            }
        }
    }

    /**
     * The unchecked cast, allowed by the file-level suppression, lets one field serve every model
     * whatever the caller's type argument.
     */
    constructor(typeSerial0: KSerializer<*>, kind: Int) : this(kind) {
        this.typeSerial0 = typeSerial0 as KSerializer<Any?>
    }

    /**
     * The entries must follow the descriptor's element order; for example, kind 2 gives two string
     * serializers and then typeSerial0 for data.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return when (kind) {
            0 -> arrayOf(
                ArrayListSerializer(SearchHit.serializer(typeSerial0)), BooleanSerializer, BooleanSerializer
            )

            1 -> {
                // Entry 1 of the companion array is the serializer for phraseSuggestions, so a
                // null entry there makes the !! throw.
                val childSerializers = SearchApiResponse.childSerializers
                arrayOf(PagedResult.serializer(typeSerial0), childSerializers[1]!!)
            }

            2 -> arrayOf(StringSerializer, StringSerializer, typeSerial0)

            else -> arrayOf(ArrayListSerializer(SearchHit.serializer(typeSerial0)), IntSerializer)
        }
    }

    /**
     * The value is cast to the model chosen by kind, so a value of another class throws
     * ClassCastException before anything is written.
     */
    override fun serialize(encoder: Encoder, value: Any) {
        when (kind) {
            0 -> {
                val pagedResult = value as PagedResult<Any?>
                val compositeOutput = encoder.beginStructure(descriptor)
                compositeOutput.encodeSerializableElement(
                    descriptor, 0, ArrayListSerializer(SearchHit.serializer(typeSerial0)), pagedResult.content
                )
                compositeOutput.encodeBooleanElement(descriptor, 1, pagedResult.last)
                compositeOutput.encodeBooleanElement(descriptor, 2, pagedResult.first)
                compositeOutput.endStructure(descriptor)
            }

            1 -> {
                val searchApiResponse = value as SearchApiResponse<Any?>
                val compositeOutput = encoder.beginStructure(descriptor)
                compositeOutput.encodeSerializableElement(
                    descriptor, 0, PagedResult.serializer(typeSerial0), searchApiResponse.results
                )
                // The format decides this; when it asks for defaults, the element is written even
                // when the list is empty.
                val shouldEncodeDefault = compositeOutput.shouldEncodeElementDefault(descriptor, 1)
                val phraseSuggestions = searchApiResponse.phraseSuggestions
                // phraseSuggestions is optional and only written when it differs from its empty default
                if (shouldEncodeDefault || phraseSuggestions != emptyList<Any?>()) {
                    compositeOutput.encodeSerializableElement(
                        descriptor, 1, SearchApiResponse.childSerializers[1] as KSerializer<Any?>, phraseSuggestions
                    )
                }
                compositeOutput.endStructure(descriptor)
            }

            2 -> {
                val searchHit = value as SearchHit<Any?>
                val compositeOutput = encoder.beginStructure(descriptor)
                compositeOutput.encodeStringElement(descriptor, 0, searchHit.id)
                compositeOutput.encodeStringElement(descriptor, 1, searchHit.type)
                // The type argument's serializer writes the payload, so data can be any type the
                // caller supplied a serializer for.
                compositeOutput.encodeSerializableElement(descriptor, 2, typeSerial0, searchHit.data)
                compositeOutput.endStructure(descriptor)
            }

            else -> {
                val typeWrapper = value as TypeWrapper<Any?>
                val compositeOutput = encoder.beginStructure(descriptor)
                compositeOutput.encodeSerializableElement(
                    descriptor, 0, ArrayListSerializer(SearchHit.serializer(typeSerial0)), typeWrapper.hits
                )
                compositeOutput.encodeIntElement(descriptor, 1, typeWrapper.total)
                compositeOutput.endStructure(descriptor)
            }
        }
    }

    /**
     * Returns the single type argument serializer, the same one for every kind.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0)
    }

    override fun deserialize(decoder: Decoder): Any {
        when (kind) {
            0 -> {
                val compositeDecoder = decoder.beginStructure(descriptor)
                // all elements are present when decoding sequentially
                var bitMask0 = 0b111
                var content: List<SearchHit<Any?>>? = null
                var last: Boolean
                var first: Boolean
                // True only when the format promises that every element comes in descriptor order,
                // so each is read once by its fixed index without a loop.
                if (compositeDecoder.decodeSequentially()) {
                    content = compositeDecoder.decodeSerializableElement(
                        descriptor, 0, ArrayListSerializer(SearchHit.serializer(typeSerial0)), null
                    )
                    last = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    first = compositeDecoder.decodeBooleanElement(descriptor, 2)
                } else {
                    // Booleans default to false and the mask to zero, so an element that never
                    // appears in the input keeps false and its bit stays clear.
                    first = false
                    bitMask0 = 0
                    last = false
                    // Elements may arrive in any order until DECODE_DONE; any index other than 0,
                    // 1 or 2 throws UnknownFieldException.
                    while (true) when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The list read so far is passed as the previous value, which the
                            // CompositeDecoder contract lets a format use when the same element
                            // appears again.
                            content = compositeDecoder.decodeSerializableElement(
                                descriptor, 0, ArrayListSerializer(SearchHit.serializer(typeSerial0)), content
                            )
                            // Bit i records that element i was read; for input holding content and
                            // last but not first, the mask ends as 0b1 or 0b10 = 0b011, and first
                            // stays false.
                            bitMask0 = bitMask0 or 0b1
                        }

                        1 -> {
                            last = compositeDecoder.decodeBooleanElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0b10
                        }

                        2 -> {
                            first = compositeDecoder.decodeBooleanElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0b100
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                // The mask goes to the model's constructor with the values, so it receives which
                // of content, last and first were actually present.
                return PagedResult(bitMask0, content, last, first)
            }

            1 -> {
                val compositeDecoder = decoder.beginStructure(descriptor)
                val childSerializers = SearchApiResponse.childSerializers
                // Both bits start set, including the one for the optional phraseSuggestions,
                // because sequential decoding reads every element.
                var bitMask0 = 0b11
                var results: PagedResult<Any?>? = null
                // Declared with element type Nothing to match the cast applied to the companion
                // serializer in both decoding paths.
                var phraseSuggestions: List<Nothing>?
                if (compositeDecoder.decodeSequentially()) {
                    results = compositeDecoder.decodeSerializableElement(
                        descriptor, 0, PagedResult.serializer(typeSerial0), null
                    )
                    phraseSuggestions = compositeDecoder.decodeSerializableElement(
                        descriptor, 1, childSerializers[1] as KSerializer<List<Nothing>?>, null
                    )
                } else {
                    // Stays null when the optional element is absent, and its bit stays clear, so
                    // the constructor receives the absence rather than an empty list.
                    phraseSuggestions = null
                    bitMask0 = 0
                    while (true) when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            results = compositeDecoder.decodeSerializableElement(
                                descriptor, 0, PagedResult.serializer(typeSerial0), results
                            )
                            bitMask0 = bitMask0 or 0b1
                        }

                        1 -> {
                            phraseSuggestions = compositeDecoder.decodeSerializableElement(
                                descriptor, 1, childSerializers[1] as KSerializer<List<Nothing>?>, phraseSuggestions
                            )
                            bitMask0 = bitMask0 or 0b10
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                return SearchApiResponse(bitMask0, results, phraseSuggestions)
            }

            2 -> {
                val compositeDecoder = decoder.beginStructure(descriptor)
                // Three bits, one each for id, type and data, all set on the sequential path.
                var bitMask0 = 0b111
                var id: String? = null
                var type: String?
                var data: Any?
                if (compositeDecoder.decodeSequentially()) {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    type = compositeDecoder.decodeStringElement(descriptor, 1)
                    data = compositeDecoder.decodeSerializableElement(descriptor, 2, typeSerial0, null)
                } else {
                    // The string and data slots start as null, so a missing id, type or data
                    // reaches the constructor as null with its bit clear.
                    type = null
                    data = null
                    bitMask0 = 0
                    while (true) when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = compositeDecoder.decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0b1
                        }

                        1 -> {
                            type = compositeDecoder.decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0b10
                        }

                        2 -> {
                            data = compositeDecoder.decodeSerializableElement(descriptor, 2, typeSerial0, data)
                            bitMask0 = bitMask0 or 0b100
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                return SearchHit(bitMask0, id, type, data)
            }

            else -> {
                val compositeDecoder = decoder.beginStructure(descriptor)
                // Bit 0 stands for hits and bit 1 for total.
                var bitMask0 = 0b11
                var hits: List<SearchHit<Any?>>? = null
                var total: Int
                if (compositeDecoder.decodeSequentially()) {
                    hits = compositeDecoder.decodeSerializableElement(
                        descriptor, 0, ArrayListSerializer(SearchHit.serializer(typeSerial0)), null
                    )
                    total = compositeDecoder.decodeIntElement(descriptor, 1)
                } else {
                    // A missing total stays 0, and only bit 1 shows whether it was really read.
                    total = 0
                    bitMask0 = 0
                    while (true) when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            hits = compositeDecoder.decodeSerializableElement(
                                descriptor, 0, ArrayListSerializer(SearchHit.serializer(typeSerial0)), hits
                            )
                            bitMask0 = bitMask0 or 0b1
                        }

                        1 -> {
                            total = compositeDecoder.decodeIntElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0b10
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                // The mask together with hits and total goes to the TypeWrapper constructor, as in
                // the other three kinds.
                return TypeWrapper(bitMask0, hits, total)
            }
        }
    }
}
