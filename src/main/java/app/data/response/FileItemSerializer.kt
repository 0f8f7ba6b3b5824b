/*
 * Reads and writes FileItem as a six-element structure with kotlinx.serialization, in the form the
 * serialization plugin generates. The descriptor fixes the element order. That order ties together
 * the element indices, the childSerializers array and the bits of the seen mask, where element n
 * sets bit 1 shl n. deserialize fills local variables in one sequential pass or through an index
 * loop, checks the required context bit, and then builds FileItem through its mask-taking
 * constructor. serialize writes the elements in the same order and skips the ones equal to their
 * default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * GeneratedSerializer belongs to the library's internal API, so it needs this opt-in.
 */
@OptIn(InternalSerializationApi::class)
object FileItemSerializer : GeneratedSerializer<FileItem> {
    /**
     * Element positions here are the indices 0 to 5 used by deserialize and serialize, so
     * reordering these lines shifts every index and mask bit.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.FileItem"
    ) {
        element("id", String.serializer().descriptor, isOptional = false)
        element("name", String.serializer().nullable.descriptor, isOptional = true)
        element("folder", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("defaultTitle", String.serializer().nullable.descriptor, isOptional = true)
        element("modifiedDate", Long.serializer().nullable.descriptor, isOptional = true)
        element("context", SearchDataContextSerializer.nullable.descriptor, isOptional = false)
    }

    /**
     * Returns the child serializers in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, Long.serializer().nullable, SearchDataContextSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): FileItem {
        val decoder1 = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        var folder: Boolean? = null
        var defaultTitle: String? = null
        var modifiedDate: Long? = null
        var context: SearchDataContext? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        // A format that returns true promises that every element comes in order, so each is read
        // by its index and the mask is set to 63, which is binary 111111 with all six bits.
        if (decoder1.decodeSequentially()) {
            id = decoder1.decodeStringElement(descriptor, 0)
            // The current value, still null, is passed as the previous value for this element.
            name = decoder1.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), name)
            folder = decoder1.decodeNullableSerializableElement<Boolean>(descriptor, 2, Boolean.serializer(), folder)
            defaultTitle = decoder1.decodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), defaultTitle)
            modifiedDate = decoder1.decodeNullableSerializableElement<Long>(descriptor, 4, Long.serializer(), modifiedDate)
            context = decoder1.decodeNullableSerializableElement<SearchDataContext>(descriptor, 5, SearchDataContextSerializer, context)
            seen = 63
        } else {
            var reading = true
            while (reading) {
                // The index comes from the format; -1 means the structure has no more elements,
                // and an index outside 0 to 5 throws UnknownFieldException.
                val index = decoder1.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        id = decoder1.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        name = decoder1.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), name)
                        seen = seen or 2
                    }

                    2 -> {
                        folder = decoder1.decodeNullableSerializableElement<Boolean>(descriptor, 2, Boolean.serializer(), folder)
                        seen = seen or 4
                    }

                    3 -> {
                        defaultTitle = decoder1.decodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), defaultTitle)
                        seen = seen or 8
                    }

                    4 -> {
                        modifiedDate = decoder1.decodeNullableSerializableElement<Long>(descriptor, 4, Long.serializer(), modifiedDate)
                        seen = seen or 16
                    }

                    5 -> {
                        context = decoder1.decodeNullableSerializableElement<SearchDataContext>(descriptor, 5, SearchDataContextSerializer, context)
                        seen = seen or 32
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Ends the structure only after every element has been read, so the decoder moves past it.
        decoder1.endStructure(descriptor)
        // Only the context bit is checked. For example, input holding just id and name gives seen
        // = 3, and 3 and 32 is 0, so this throws with the descriptor's element names.
        if ((seen and 32) != 32) throwMissingFieldException(seen, 32, descriptor)
        // The mask goes along with the decoded values, so the constructor can tell read elements
        // from absent ones.
        return FileItem(seen, id, name, folder, defaultTitle, modifiedDate, context)
    }

    override fun serialize(encoder: Encoder, value: FileItem) {
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeStringElement(descriptor, 0, value.id)
        // Writes the name when the format encodes defaults or when name is not "". A null name
        // differs from "", so it is written as null.
        if (encoder1.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            val name = value.name
            encoder1.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), name)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 2) || value.folder != false) {
            val folder = value.folder
            encoder1.encodeNullableSerializableElement<Boolean>(descriptor, 2, Boolean.serializer(), folder)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 3) || value.defaultTitle != "") {
            val defaultTitle = value.defaultTitle
            encoder1.encodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), defaultTitle)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 4) || value.modifiedDate != 0L) {
            val modifiedDate = value.modifiedDate
            encoder1.encodeNullableSerializableElement<Long>(descriptor, 4, Long.serializer(), modifiedDate)
        }
        // The id and the context are written unconditionally.
        encoder1.encodeNullableSerializableElement<SearchDataContext>(descriptor, 5, SearchDataContextSerializer, value.context)
        encoder1.endStructure(descriptor)
    }
}
