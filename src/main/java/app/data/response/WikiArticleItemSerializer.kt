/*
 * Converts WikiArticleItem to and from eleven elements, of which only id and context are marked
 * required. Deserialization takes either a sequential read or a keyed loop and records each
 * element index read as a bit in a mask, passed first to the constructor. Serialization always
 * writes id and context. Each other element is written when the format wants defaults or when its
 * value differs from one computed at write time: 0L, the empty string, null, a title chosen from
 * title, textContent and defaultTitle, or a string from target.params.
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

/**
 * Opt-in needed for GeneratedSerializer and PluginGeneratedSerialDescriptor, which
 * kotlinx.serialization keeps internal.
 */
@OptIn(InternalSerializationApi::class)
object WikiArticleItemSerializer : GeneratedSerializer<WikiArticleItem> {
    /**
     * Indexes run in addElement order from 0 (id) to 10 (senderType); only id and context are
     * non-optional, so the other nine may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.WikiArticleItem", this, 11).apply {
            addElement("id", isOptional = false)
            addElement("modifiedDate", isOptional = true)
            addElement("context", isOptional = false)
            addElement("title", isOptional = true)
            addElement("defaultTitle", isOptional = true)
            addElement("textContent", isOptional = true)
            addElement("target", isOptional = true)
            addElement("safeTitle", isOptional = true)
            addElement("senderId", isOptional = true)
            addElement("appId", isOptional = true)
            addElement("senderType", isOptional = true)
        }

    /**
     * Serializers line up with element indexes; entries 7 to 10 are non-null String although those
     * elements are optional, and they are read with decodeStringElement, which returns a String
     * and never null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Long.serializer().nullable,
            SearchDataContextSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            SearchDataTargetSerializer.nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): WikiArticleItem {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        // Locals start as null and stay null for any element not read, with its mask bit clear; id
        // is nullable here although element 0 decodes as a plain String.
        var id: String? = null
        var modifiedDate: Long? = null
        var context: SearchDataContext? = null
        var title: String? = null
        var defaultTitle: String? = null
        var textContent: String? = null
        var target: SearchDataTarget? = null
        var safeTitle: String? = null
        var senderId: String? = null
        var appId: String? = null
        var senderType: String? = null

        // Taken only when the format guarantees all elements in index order; the mask is then set
        // to 2047, bits 0 to 10.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            id = dec.decodeStringElement(descriptor, 0)
            modifiedDate = dec.decodeNullableSerializableElement(descriptor, 1,
                Long.serializer(), null)
            context = dec.decodeNullableSerializableElement(descriptor, 2,
                SearchDataContextSerializer, null)
            title = dec.decodeNullableSerializableElement(descriptor, 3,
                String.serializer(), null)
            defaultTitle = dec.decodeNullableSerializableElement(descriptor, 4,
                String.serializer(), null)
            textContent = dec.decodeNullableSerializableElement(descriptor, 5,
                String.serializer(), null)
            target = dec.decodeNullableSerializableElement(descriptor, 6,
                SearchDataTargetSerializer, null)
            // Like id, elements 7 to 10 use decodeStringElement, so they yield a String, where
            // elements 1 to 6 yield nullable values.
            safeTitle = dec.decodeStringElement(descriptor, 7)
            senderId = dec.decodeStringElement(descriptor, 8)
            appId = dec.decodeStringElement(descriptor, 9)
            senderType = dec.decodeStringElement(descriptor, 10)
            // all 11 elements present
            seen = 2047
        } else {
            // Keyed path: elements come in any order until DECODE_DONE, and index i sets bit 1 shl
            // i; input with only id, context and title gives 1 or 4 or 8 = 13.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        // String elements take no previous value, so a repeated key overwrites the
                        // earlier one; the nullable elements pass their current value instead.
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        modifiedDate = dec.decodeNullableSerializableElement(descriptor, 1,
                            Long.serializer(), modifiedDate)
                        seen = seen or 2
                    }
                    2 -> {
                        context =
                            dec.decodeNullableSerializableElement(descriptor, 2,
                                SearchDataContextSerializer, context)
                        seen = seen or 4
                    }
                    3 -> {
                        title = dec.decodeNullableSerializableElement(descriptor, 3,
                            String.serializer(), title)
                        seen = seen or 8
                    }
                    4 -> {
                        defaultTitle = dec.decodeNullableSerializableElement(descriptor, 4,
                            String.serializer(), defaultTitle)
                        seen = seen or 0x10
                    }
                    5 -> {
                        textContent = dec.decodeNullableSerializableElement(descriptor, 5,
                            String.serializer(), textContent)
                        seen = seen or 0x20
                    }
                    6 -> {
                        target =
                            dec.decodeNullableSerializableElement(descriptor, 6,
                                SearchDataTargetSerializer, target)
                        seen = seen or 0x40
                    }
                    7 -> {
                        safeTitle = dec.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        senderId = dec.decodeStringElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        appId = dec.decodeStringElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        senderType = dec.decodeStringElement(descriptor, 10)
                        seen = seen or 0x400
                    }
                    // Indexes outside 0 to 10 raise UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break // Input is over
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Finishes the structure for both branches before the item is built.
        dec.endStructure(descriptor)
        // Constructor order differs from descriptor order: mask, then context, target,
        // modifiedDate, id, and only then title through senderType; moving an element means
        // checking both orders.
        return WikiArticleItem(
            seen,
            context,
            target,
            modifiedDate,
            id,
            title,
            defaultTitle,
            textContent,
            safeTitle,
            senderId,
            appId,
            senderType)
    }

    override fun serialize(encoder: Encoder, value: WikiArticleItem) {
        val output = encoder.beginStructure(descriptor)
        // id is written unconditionally at index 0, and context below at index 2 even when null,
        // matching the two non-optional elements.
        output.encodeStringElement(descriptor, 0, value.id)
        // modifiedDate is skipped when it equals 0L unless defaults are wanted; null differs from
        // 0L and is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor,
                1) || value.modifiedDate != 0L
        ) {
            output.encodeNullableSerializableElement(descriptor, 1,
                Long.serializer(), value.modifiedDate)
        }
        output.encodeNullableSerializableElement(descriptor, 2, SearchDataContextSerializer,
            value.context)
        // title, defaultTitle and textContent are each skipped when equal to the empty string;
        // null is not equal to it and is written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.title != "") {
            output.encodeNullableSerializableElement(descriptor, 3,
                String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.defaultTitle != "") {
            output.encodeNullableSerializableElement(descriptor, 4,
                String.serializer(), value.defaultTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.textContent != "") {
            output.encodeNullableSerializableElement(descriptor, 5,
                String.serializer(), value.textContent)
        }
        // target is skipped only when null.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.target != null) {
            output.encodeNullableSerializableElement(descriptor, 6,
                SearchDataTargetSerializer, value.target)
        }
        // Element 7, serial name safeTitle, is written from displayTitle and skipped when
        // displayTitle equals the first non-null of title, textContent and defaultTitle, or the
        // empty string if all three are null; title null, textContent "Intro" and displayTitle
        // "Intro" omit it.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.displayTitle != (
                value.title
                    ?: (value.textContent
                        ?: (value.defaultTitle ?: ""))
            )
        ) {
            output.encodeStringElement(descriptor, 7, value.displayTitle)
        }
        // senderId is skipped when it equals target.params["senderId"], with the empty string used
        // when target, params or that entry is null; the entry is cast to String?, so any other
        // value type there makes the cast throw ClassCastException.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.senderId != (
                value.target?.params?.get("senderId") as String?
                    ?: "")
        ) {
            output.encodeStringElement(descriptor, 8, value.senderId)
        }
        // appId follows the same rule, compared with the "appId" entry of target.params.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.appId != (
                value.target?.params?.get("appId") as String?
                    ?: "")
        ) {
            output.encodeStringElement(descriptor, 9, value.appId)
        }
        // senderType does the same with the "senderType" entry.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.senderType != (
                value.target?.params?.get("senderType") as String?
                    ?: "")
        ) {
            output.encodeStringElement(descriptor, 10, value.senderType)
        }

        // Every conditional write happens before the structure is closed.
        output.endStructure(descriptor)
    }
}
