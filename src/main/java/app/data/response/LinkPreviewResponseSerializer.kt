/*
 * Converts LinkPreviewResponse2 to and from a 15-field structure through kotlinx.serialization,
 * and every field is nullable and optional. The descriptor fixes each field's name and index.
 * childSerializers, deserialize and serialize refer to fields only by those indices, so all four
 * must change together. Deserialize collects the fields into locals and builds the object once the
 * structure is closed. Serialize writes a field only when it differs from its default. Position is
 * the one field whose default is 0 rather than null, and both directions treat it specially.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object LinkPreviewResponseSerializer :
        GeneratedSerializer<LinkPreviewResponse2> {

    /**
     * The 15 passed here must equal the number of addElement calls below. The order of those calls
     * fixes each field's index, from id at 0 to position at 14.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.LinkPreviewResponse", this, 15).apply {
            // Every element is optional, so a key missing from the input does not fail decoding.
            // Its local keeps its starting value instead: null, or 0 for position.
            addElement("id", isOptional = true)
            addElement("title", isOptional = true)
            addElement("description", isOptional = true)
            addElement("url", isOptional = true)
            addElement("tld", isOptional = true)
            addElement("internal", isOptional = true)
            addElement("senderId", isOptional = true)
            addElement("imageBlobUid", isOptional = true)
            addElement("contentType", isOptional = true)
            addElement("name", isOptional = true)
            addElement("imageUrl", isOptional = true)
            addElement("thumbnailUrl", isOptional = true)
            addElement("iconUrl", isOptional = true)
            addElement("type", isOptional = true)
            addElement("position", isOptional = true)
        }

    /**
     * There is one nullable serializer per descriptor index, in index order. Index 5 is Boolean,
     * index 14 is Int, and all others are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /*  0 */ StringSerializer.nullable,
        /*  1 */ StringSerializer.nullable,
        /*  2 */ StringSerializer.nullable,
        /*  3 */ StringSerializer.nullable,
        /*  4 */ StringSerializer.nullable,
        /*  5 */ BooleanSerializer.nullable,
        /*  6 */ StringSerializer.nullable,
        /*  7 */ StringSerializer.nullable,
        /*  8 */ StringSerializer.nullable,
        /*  9 */ StringSerializer.nullable,
        /* 10 */ StringSerializer.nullable,
        /* 11 */ StringSerializer.nullable,
        /* 12 */ StringSerializer.nullable,
        /* 13 */ StringSerializer.nullable,
        /* 14 */ IntSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): LinkPreviewResponse2 {
        val d = descriptor

        val composite = decoder.beginStructure(d)
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var tld: String? = null
        var internal: Boolean? = null
        var senderId: String? = null
        var imageBlobUid: String? = null
        var contentType: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var thumbnailUrl: String? = null
        var iconUrl: String? = null
        var type: String? = null
        var position: Int? = null
        // positionSeen tells a missing position apart from an explicit null. For example,
        // {"id":"a"} yields position 0, while {"position":null} sets positionSeen and yields null.
        var positionSeen = false
        // Sequential formats deliver all 15 elements in index order. Each one is read once with no
        // old value, and position therefore counts as seen.
        if (composite.decodeSequentially()) {
            id = composite.decodeNullableSerializableElement(d, 0, StringSerializer, null)
            title = composite.decodeNullableSerializableElement(d, 1, StringSerializer, null)
            description = composite.decodeNullableSerializableElement(d, 2, StringSerializer, null)
            url = composite.decodeNullableSerializableElement(d, 3, StringSerializer, null)
            tld = composite.decodeNullableSerializableElement(d, 4, StringSerializer, null)
            internal = composite.decodeNullableSerializableElement(d, 5, BooleanSerializer, null)
            senderId = composite.decodeNullableSerializableElement(d, 6, StringSerializer, null)
            imageBlobUid = composite.decodeNullableSerializableElement(d, 7, StringSerializer, null)
            contentType = composite.decodeNullableSerializableElement(d, 8, StringSerializer, null)
            name = composite.decodeNullableSerializableElement(d, 9, StringSerializer, null)
            imageUrl = composite.decodeNullableSerializableElement(d, 10, StringSerializer, null)
            thumbnailUrl = composite.decodeNullableSerializableElement(d, 11, StringSerializer, null)
            iconUrl = composite.decodeNullableSerializableElement(d, 12, StringSerializer, null)
            type = composite.decodeNullableSerializableElement(d, 13, StringSerializer, null)
            position = composite.decodeNullableSerializableElement(d, 14, IntSerializer, null)
            positionSeen = true
        } else {
            // Otherwise keys arrive in input order and each index is matched to its field. The
            // current value is passed as the old value, so a repeated key is decoded against the
            // earlier one. DECODE_DONE ends the loop.
            loop@ while (true) {
                // An index outside 0..14 throws UnknownFieldException rather than being skipped.
                when (val index = composite.decodeElementIndex(d)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> id = composite.decodeNullableSerializableElement(d, 0,
                            StringSerializer, id)
                    1 -> title = composite.decodeNullableSerializableElement(d, 1,
                            StringSerializer, title)
                    2 -> description = composite.decodeNullableSerializableElement(d, 2,
                            StringSerializer, description)
                    3 -> url = composite.decodeNullableSerializableElement(d, 3,
                            StringSerializer, url)
                    4 -> tld = composite.decodeNullableSerializableElement(d, 4,
                            StringSerializer, tld)
                    5 -> internal = composite.decodeNullableSerializableElement(d, 5,
                            BooleanSerializer, internal)
                    6 -> senderId = composite.decodeNullableSerializableElement(d, 6,
                            StringSerializer, senderId)
                    7 -> imageBlobUid = composite.decodeNullableSerializableElement(d, 7,
                            StringSerializer, imageBlobUid)
                    8 -> contentType = composite.decodeNullableSerializableElement(d, 8,
                            StringSerializer, contentType)
                    9 -> name = composite.decodeNullableSerializableElement(d, 9,
                            StringSerializer, name)
                    10 -> imageUrl = composite.decodeNullableSerializableElement(d, 10,
                            StringSerializer, imageUrl)
                    11 -> thumbnailUrl = composite.decodeNullableSerializableElement(d, 11,
                            StringSerializer, thumbnailUrl)
                    12 -> iconUrl = composite.decodeNullableSerializableElement(d, 12,
                            StringSerializer, iconUrl)
                    13 -> type = composite.decodeNullableSerializableElement(d, 13,
                            StringSerializer, type)
                    // Position needs a block rather than a single assignment because a present key
                    // must also set positionSeen.
                    14 -> {
                        position = composite.decodeNullableSerializableElement(d, 14,
                                IntSerializer, position)
                        positionSeen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure closes the object opened by beginStructure and must come after the last
        // element is read.
        composite.endStructure(d)
        // Arguments go in the constructor's parameter order, which here follows descriptor index
        // order. Reordering either one means updating this call.
        return LinkPreviewResponse2(
                id,
                title,
                description,
                url,
                tld,
                internal,
                senderId,
                imageBlobUid,
                contentType,
                name,
                imageUrl,
                thumbnailUrl,
                iconUrl,
                type,
                // an absent position falls back to its default of 0
                if (positionSeen) position else 0
        )
    }

    /**
     * Each field is written only if it differs from its default or shouldEncodeElementDefault asks
     * for defaults. The defaults are null for 14 fields and 0 for position.
     */
    override fun serialize(encoder: Encoder, value: LinkPreviewResponse2) {
        val d = descriptor

        val composite = encoder.beginStructure(d)
        // For example, with default settings a null id writes no id key, while an id of "x" writes
        // id = "x".
        if (composite.shouldEncodeElementDefault(d, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(d, 0, StringSerializer, value.id)
        }
        if (composite.shouldEncodeElementDefault(d, 1) || value.title != null) {
            composite.encodeNullableSerializableElement(d, 1, StringSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(d, 2) || value.description != null) {
            composite.encodeNullableSerializableElement(d, 2, StringSerializer, value.description)
        }
        if (composite.shouldEncodeElementDefault(d, 3) || value.url != null) {
            composite.encodeNullableSerializableElement(d, 3, StringSerializer, value.url)
        }
        if (composite.shouldEncodeElementDefault(d, 4) || value.tld != null) {
            composite.encodeNullableSerializableElement(d, 4, StringSerializer, value.tld)
        }
        if (composite.shouldEncodeElementDefault(d, 5) || value.internal != null) {
            composite.encodeNullableSerializableElement(d, 5, BooleanSerializer, value.internal)
        }
        if (composite.shouldEncodeElementDefault(d, 6) || value.senderId != null) {
            composite.encodeNullableSerializableElement(d, 6, StringSerializer, value.senderId)
        }
        if (composite.shouldEncodeElementDefault(d, 7) || value.imageBlobUid != null) {
            composite.encodeNullableSerializableElement(d, 7, StringSerializer, value.imageBlobUid)
        }
        if (composite.shouldEncodeElementDefault(d, 8) || value.contentType != null) {
            composite.encodeNullableSerializableElement(d, 8, StringSerializer, value.contentType)
        }
        if (composite.shouldEncodeElementDefault(d, 9) || value.name != null) {
            composite.encodeNullableSerializableElement(d, 9, StringSerializer, value.name)
        }
        if (composite.shouldEncodeElementDefault(d, 10) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(d, 10, StringSerializer, value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(d, 11) || value.thumbnailUrl != null) {
            composite.encodeNullableSerializableElement(d, 11, StringSerializer, value.thumbnailUrl)
        }
        if (composite.shouldEncodeElementDefault(d, 12) || value.iconUrl != null) {
            composite.encodeNullableSerializableElement(d, 12, StringSerializer, value.iconUrl)
        }
        if (composite.shouldEncodeElementDefault(d, 13) || value.type != null) {
            composite.encodeNullableSerializableElement(d, 13, StringSerializer, value.type)
        }
        // Position is compared with 0 to mirror the fallback in deserialize, so a position of 0 is
        // dropped and reads back as 0. A null position is not 0, so it is written as an explicit
        // null.
        if (composite.shouldEncodeElementDefault(d, 14) || value.position != 0) {
            composite.encodeNullableSerializableElement(d, 14, IntSerializer, value.position)
        }
        // Closes the structure after elements 0 to 14 have been written in index order.
        composite.endStructure(d)
    }
}
