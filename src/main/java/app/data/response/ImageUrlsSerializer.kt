/*
 * Reads and writes ImageUrls as a two-element structure: "cover" at index 0, which is nullable and
 * optional, and "avatar" at index 1, which is nullable but required. Reading takes both values
 * either in one sequential pass or through an index loop. It records whether "avatar" arrived and
 * then builds ImageUrls. Writing uses the same two indices. Both directions share the descriptor,
 * so its element order must match the indices used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializer(forClass = ImageUrls::class)
object ImageUrlsSerializer : KSerializer<ImageUrls> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.haiilo.mobile.shared.data.model.response.ImageUrls") {
            // Because of isOptional, input may leave out "cover", and it then stays null; "avatar"
            // has no such flag.
            element<String?>("cover", isOptional = true)
            element<String?>("avatar")
        }

    override fun deserialize(decoder: Decoder): ImageUrls = decoder.decodeStructure(descriptor) {
        var cover: String? = null
        var avatar: String? = null
        var avatarSeen = false
        // A format that answers true here delivers every element in descriptor order, so each is
        // read once and avatar counts as seen.
        if (decodeSequentially()) {
            cover = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            avatar = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            avatarSeen = true
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The earlier cover is passed as the previous value, so a repeated key still
                    // decodes with that result at hand.
                    0 -> cover = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        cover
                    )
                    1 -> {
                        avatar = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            avatar
                        )
                        avatarSeen = true
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // "avatar" has no default value, so it must be present in the input
        if (!avatarSeen) throw MissingFieldException("avatar", descriptor.serialName)
        return@decodeStructure ImageUrls(cover, avatar)
    }

    override fun serialize(encoder: Encoder, value: ImageUrls) = encoder.encodeStructure(descriptor) {
        // Example: a null cover with default encoding off skips index 0, so the output holds only
        // avatar; avatar is always written, even when null.
        if (shouldEncodeElementDefault(descriptor, 0) || value.cover != null)
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.cover)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.avatar)
    }
}
