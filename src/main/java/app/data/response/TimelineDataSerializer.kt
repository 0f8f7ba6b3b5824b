/*
 * Converts TimelineData to and from a structure of two fields, message and content, both nullable
 * and optional. Deserialize reads them either in fixed order or key by key, then builds
 * TimelineData after closing the structure. Serialize writes only the non-null fields unless the
 * encoder requests defaults.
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
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for TimelineData with two optional strings: message at index 0 and content at index
 * 1. Both indices must stay the same in the descriptor, childSerializers, deserialize and
 * serialize.
 */
@OptIn(InternalSerializationApi::class)
object TimelineDataSerializer :
        GeneratedSerializer<TimelineData> {

    /**
     * The 2 passed here must equal the number of addElement calls. The order of those calls sets
     * message to index 0 and content to index 1.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.TimelineData", this, 2).apply {
            addElement("message", isOptional = true)
            addElement("content", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /*  0 */ StringSerializer.nullable,
        /*  1 */ StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): TimelineData {
        val d = descriptor

        val composite = decoder.beginStructure(d)
        var message: String? = null
        var content: String? = null
        // Sequential formats give both elements in order. Otherwise indices arrive as found in the
        // input until DECODE_DONE, and any index other than 0 or 1 throws UnknownFieldException.
        if (composite.decodeSequentially()) {
            message = composite.decodeNullableSerializableElement(d, 0, StringSerializer, null)
            content = composite.decodeNullableSerializableElement(d, 1, StringSerializer, null)
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(d)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Passing message as the old value means a repeated key is decoded against its
                    // earlier value.
                    0 -> message = composite.decodeNullableSerializableElement(d, 0,
                            StringSerializer, message)
                    1 -> content = composite.decodeNullableSerializableElement(d, 1,
                            StringSerializer, content)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(d)
        // A missing key leaves its local null, so {"content":"c"} yields TimelineData(null, "c").
        return TimelineData(
                message,
                content
        )
    }

    override fun serialize(encoder: Encoder, value: TimelineData) {
        val d = descriptor

        val composite = encoder.beginStructure(d)
        // With default settings a null message is left out entirely. shouldEncodeElementDefault
        // returning true makes it be written as null instead.
        if (composite.shouldEncodeElementDefault(d, 0) || value.message != null) {
            composite.encodeNullableSerializableElement(d, 0, StringSerializer, value.message)
        }
        if (composite.shouldEncodeElementDefault(d, 1) || value.content != null) {
            composite.encodeNullableSerializableElement(d, 1, StringSerializer, value.content)
        }
        composite.endStructure(d)
    }
}
