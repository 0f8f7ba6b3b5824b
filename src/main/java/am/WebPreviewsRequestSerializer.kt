@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package am

import app.data.response.LinkPreviewResponse2
import app.data.response.LinkPreviewResponseSerializer
import app.data.response.VideoPreviewResponse2
import app.data.response.VideoPreviewResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Hand-written form of the plugin's serializer of [WebPreviewsRequest]: both lists optional (default empty, null allowed). */
@OptIn(InternalSerializationApi::class)
object WebPreviewsRequestSerializer : GeneratedSerializer<WebPreviewsRequest> {
    private val videos = ListSerializer(VideoPreviewResponseSerializer)
    private val links = ListSerializer(LinkPreviewResponseSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.request.WebPreviewsRequest", this, 2
    ).apply {
        addElement("videoPreviews", true)
        addElement("linkPreviews", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(videos.nullable, links.nullable)

    override fun serialize(encoder: Encoder, value: WebPreviewsRequest) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.videoPreviews != emptyList<VideoPreviewResponse2>()) {
            output.encodeNullableSerializableElement(descriptor, 0, videos, value.videoPreviews)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.linkPreviews != emptyList<LinkPreviewResponse2>()) {
            output.encodeNullableSerializableElement(descriptor, 1, links, value.linkPreviews)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WebPreviewsRequest {
        val input = decoder.beginStructure(descriptor)
        var videoPreviews: List<VideoPreviewResponse2>? = emptyList()
        var linkPreviews: List<LinkPreviewResponse2>? = emptyList()
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> videoPreviews = input.decodeNullableSerializableElement(descriptor, 0, videos, videoPreviews)
                1 -> linkPreviews = input.decodeNullableSerializableElement(descriptor, 1, links, linkPreviews)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return WebPreviewsRequest(videoPreviews, linkPreviews)
    }
}
