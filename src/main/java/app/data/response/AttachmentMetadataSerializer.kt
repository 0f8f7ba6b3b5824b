/*
 * Reads and writes AttachmentMetadata2 through kotlinx.serialization as a structure with one
 * optional, nullable element, image, at index 0, and hands the image's own content to
 * ImageMetaDataSerializer. The descriptor names and numbers that element. Deserialize and
 * serialize both open the structure with it and close it with endStructure.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AttachmentMetadataSerializer :
        GeneratedSerializer<AttachmentMetadata2> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.AttachmentMetadata", this, 1).apply {
            addElement("image", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /*  0 */ ImageMetaDataSerializer.nullable
    )

    /**
     * Image starts as null, so input with no image key produces AttachmentMetadata2(null).
     */
    override fun deserialize(decoder: Decoder): AttachmentMetadata2 {
        val d = descriptor

        val composite = decoder.beginStructure(d)
        var image: ImageMetaData2? = null
        // Formats that promise complete, ordered input read index 0 directly. Other formats report
        // keys one at a time until DECODE_DONE, and any index other than 0 throws
        // UnknownFieldException.
        if (composite.decodeSequentially()) {
            image = composite.decodeNullableSerializableElement(d, 0, ImageMetaDataSerializer, null)
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(d)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> image = composite.decodeNullableSerializableElement(d, 0,
                            ImageMetaDataSerializer, image)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(d)
        return AttachmentMetadata2(
                image
        )
    }

    override fun serialize(encoder: Encoder, value: AttachmentMetadata2) {
        val d = descriptor

        val composite = encoder.beginStructure(d)
        // A null image is left out unless the encoder asks for defaults, so by default a null
        // image writes no image key at all.
        if (composite.shouldEncodeElementDefault(d, 0) || value.image != null) {
            composite.encodeNullableSerializableElement(d, 0, ImageMetaDataSerializer, value.image)
        }
        composite.endStructure(d)
    }
}
