@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package am

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import model2.Attachment
import model2.AttachmentSerializer
import model2.ShareData
import model2.ShareDataSerializer

/**
 * Hand-written form of the serialization plugin's serializer of [CreateTimelinePostRequest] (the plugin does not run
 * here); element indexes 0..8 agree across descriptor, childSerializers, serialize and deserialize. sticky is
 * @Transient: no element. Elements left at their defaults are not written unless the format encodes defaults.
 */
@OptIn(InternalSerializationApi::class)
object CreateTimelinePostRequestSerializer : GeneratedSerializer<CreateTimelinePostRequest> {
    private val strings = ListSerializer(StringSerializer)
    private val attachments = ListSerializer(AttachmentSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.request.CreateTimelinePostRequest", this, 9
    ).apply {
        addElement("authorId", false)
        addElement("data", false)
        addElement("recipientIds", false)
        addElement("restricted", true)
        addElement("stickyExpiry", true)
        addElement("type", false)
        addElement("attachments", true)
        addElement("fileLibraryAttachments", true)
        addElement("webPreviews", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, ShareDataSerializer, strings, BooleanSerializer, LongSerializer.nullable, StringSerializer,
        attachments, strings, WebPreviewsRequestSerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: CreateTimelinePostRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.authorId)
        output.encodeSerializableElement(descriptor, 1, ShareDataSerializer, value.data)
        output.encodeSerializableElement(descriptor, 2, strings, value.recipientIds)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.restricted) {
            output.encodeBooleanElement(descriptor, 3, value.restricted)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.stickyExpiry != null) {
            output.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.stickyExpiry)
        }
        output.encodeStringElement(descriptor, 5, value.type)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.attachments != emptyList<Attachment>()) {
            output.encodeSerializableElement(descriptor, 6, attachments, value.attachments)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.fileLibraryAttachments != emptyList<String>()) {
            output.encodeSerializableElement(descriptor, 7, strings, value.fileLibraryAttachments)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.webPreviews != null) {
            output.encodeNullableSerializableElement(descriptor, 8, WebPreviewsRequestSerializer, value.webPreviews)
        }
        output.endStructure(descriptor)
    }

    /** Elements not read keep the constructor's defaults; authorId, data, recipientIds and type must be there. */
    override fun deserialize(decoder: Decoder): CreateTimelinePostRequest {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var authorId: String? = null
        var data: ShareData? = null
        var recipientIds: List<String>? = null
        var restricted = false
        var stickyExpiry: Long? = null
        var type: String? = null
        var attachmentList: List<Attachment> = emptyList()
        var fileLibraryAttachments: List<String> = emptyList()
        var webPreviews: WebPreviewsRequest? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> authorId = input.decodeStringElement(descriptor, 0)
                1 -> data = input.decodeSerializableElement(descriptor, 1, ShareDataSerializer, data)
                2 -> recipientIds = input.decodeSerializableElement(descriptor, 2, strings, recipientIds)
                3 -> restricted = input.decodeBooleanElement(descriptor, 3)
                4 -> stickyExpiry = input.decodeNullableSerializableElement(descriptor, 4, LongSerializer, stickyExpiry)
                5 -> type = input.decodeStringElement(descriptor, 5)
                6 -> attachmentList = input.decodeSerializableElement(descriptor, 6, attachments, attachmentList)
                7 -> fileLibraryAttachments = input.decodeSerializableElement(descriptor, 7, strings, fileLibraryAttachments)
                8 -> webPreviews = input.decodeNullableSerializableElement(descriptor, 8, WebPreviewsRequestSerializer, webPreviews)
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        if ((seen and 0x27) != 0x27) throwMissingFieldException(seen, 0x27, descriptor)
        return CreateTimelinePostRequest(
            authorId!!, data!!, recipientIds!!, restricted, stickyExpiry, type!!, attachmentList, fileLibraryAttachments,
            webPreviews,
        )
    }
}
