/*
 * Converts PermissionsResponse2 to and from a structure of eleven optional, nullable Boolean
 * elements. Deserialization takes either the sequential path or the keyed loop. It records each
 * element index it reads as a bit in a mask, which goes to the constructor ahead of the values.
 * Serialization writes an element when the format asks for defaults or when the value differs from
 * the one it is compared with: false for eight elements, null for actAsSender,
 * accessOriginalAuthor and sticky. Descriptor order, childSerializers order, decode indexes, mask
 * bits and constructor arguments must stay aligned.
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
 * The opt-in and the file-level suppression let this object implement GeneratedSerializer and
 * build a PluginGeneratedSerialDescriptor, which kotlinx.serialization keeps internal.
 */
@OptIn(InternalSerializationApi::class)
public object PermissionsResponseSerializer : GeneratedSerializer<PermissionsResponse2> {
    /**
     * Element indexes follow the order of the addElement calls, 0 for edit up to 10 for report,
     * and the count 11 must equal the number of calls; every element is optional, so input may
     * leave any of them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.PermissionsResponse", this, 11).apply {
            addElement("edit", isOptional = true)
            addElement("like", isOptional = true)
            addElement("share", isOptional = true)
            addElement("comment", isOptional = true)
            addElement("delete", isOptional = true)
            addElement("actAsSender", isOptional = true)
            // The serial name is all lower case, so input must use that exact key; the property
            // read for this index in serialize is accessOriginalAuthor.
            addElement("accessoriginalauthor", isOptional = true)
            addElement("sticky", isOptional = true)
            addElement("manageApps", isOptional = true)
            addElement("manage", isOptional = true)
            addElement("report", isOptional = true)
        }

    /**
     * Entry i is the serializer for element i; all eleven are Boolean made nullable, so an
     * explicit null is accepted on input.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): PermissionsResponse2 {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        // Each local starts as null, so an element absent from the input reaches the constructor
        // as null with its mask bit clear; what PermissionsResponse2 does with that pair is
        // settled in its constructor.
        var edit: Boolean? = null
        var like: Boolean? = null
        var share: Boolean? = null
        var comment: Boolean? = null
        var delete: Boolean? = null
        var actAsSender: Boolean? = null
        var accessoriginalauthor: Boolean? = null
        var sticky: Boolean? = null
        var manageApps: Boolean? = null
        var manage: Boolean? = null
        var report: Boolean? = null

        // decodeSequentially is true only for formats that promise every element in index order,
        // so this branch reads indexes 0 to 10 without decodeElementIndex and sets the mask to
        // 2047, which is 2^11 − 1, bits 0 through 10 all on.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            edit = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            like = dec.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
            share = dec.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), null)
            comment = dec.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            delete = dec.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            actAsSender = dec.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            accessoriginalauthor = dec.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
            sticky = dec.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), null)
            manageApps = dec.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), null)
            manage = dec.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), null)
            report = dec.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null)
            // all 11 elements present
            seen = 2047
        } else {
            // Keyed input may arrive in any order, so each index from decodeElementIndex selects
            // its element and sets bit 1 shl index; input holding only edit and report gives 1 or
            // 0x400 = 0x401, that is 1025.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded again with it available to the decoder; the same bit is ORed
                        // again and the mask does not change.
                        edit = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), edit)
                        seen = seen or 1
                    }
                    1 -> {
                        like = dec.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), like)
                        seen = seen or 2
                    }
                    2 -> {
                        share = dec.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), share)
                        seen = seen or 4
                    }
                    3 -> {
                        comment = dec.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), comment)
                        seen = seen or 8
                    }
                    4 -> {
                        delete = dec.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), delete)
                        seen = seen or 0x10
                    }
                    5 -> {
                        actAsSender = dec.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), actAsSender)
                        seen = seen or 0x20
                    }
                    6 -> {
                        accessoriginalauthor = dec.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), accessoriginalauthor)
                        seen = seen or 0x40
                    }
                    7 -> {
                        sticky = dec.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), sticky)
                        seen = seen or 0x80
                    }
                    8 -> {
                        manageApps = dec.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), manageApps)
                        seen = seen or 0x100
                    }
                    9 -> {
                        manage = dec.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), manage)
                        seen = seen or 0x200
                    }
                    10 -> {
                        report = dec.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), report)
                        seen = seen or 0x400
                    }
                    // Any index other than 0 to 10 or DECODE_DONE raises UnknownFieldException and
                    // abandons the object.
                    CompositeDecoder.DECODE_DONE -> break // Input is over
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure runs after either branch so the decoder can finish the object; leaving it
        // out would leave the input positioned inside this structure.
        dec.endStructure(descriptor)
        // The mask comes first and the values follow in descriptor order, so reordering elements
        // means changing this call too.
        return PermissionsResponse2(
            seen,
            edit,
            like,
            share,
            comment,
            delete,
            actAsSender,
            accessoriginalauthor,
            sticky,
            manageApps,
            manage,
            report)
    }

    override fun serialize(encoder: Encoder, value: PermissionsResponse2) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true when the format is set to write defaults; otherwise
        // the element is written only when it differs from false. With defaults off, edit = false
        // is omitted, while edit = true and edit = null are both written, the latter as an
        // explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.edit != false) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.edit)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.like != false) {
            output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.like)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.share != false) {
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.share)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.comment != false) {
            output.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.comment)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.delete != false) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.delete)
        }
        // These three elements are compared with null instead, so null is omitted and false is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.actAsSender != null) {
            output.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.actAsSender)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.accessOriginalAuthor != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.accessOriginalAuthor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.sticky != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.sticky)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.manageApps != false) {
            output.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.manageApps)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.manage != false) {
            output.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.manage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.report != false) {
            output.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.report)
        }
        // All writes must come before the structure is closed.
        output.endStructure(descriptor)
    }
}
