/*
 * Converts TimelineItemResponse2 to and from any kotlinx.serialization format by hand, one element
 * at a time. A 21-element descriptor fixes indices 0 to 20, and the descriptor,
 * childSerializers(), deserialize and serialize must all use those same indices. Decoding reads
 * each element into a local variable and sets one bit per element in a mask. It then passes the
 * mask and all the values to a TimelineItemResponse2 constructor that takes the mask first.
 * Encoding always writes the six required elements; it writes optional ones only when they differ
 * from a default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import app.data.response.TimelineDataSerializer
import com.quaranix.messenger.android.io.model.receive.TimelineItemType as ItemType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
public object TimelineItemResponseSerializer : GeneratedSerializer<TimelineItemResponse2> {
    /**
     * Passing this object ties the descriptor to childSerializers() for its element descriptors,
     * and the capacity 21 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.TimelineItemResponse",
        this,
        21
    ).apply {
        // Elements are added in index order, so each name's position is the index used by every
        // decode and encode call below. The second argument marks an element as optional, meaning
        // it may be missing from the input.
        addElement("id", false)
        addElement("author", false)
        addElement("recipients", false)
        addElement("typeName", false)
        addElement("itemType", false)
        // created is optional even though it sits among required elements; when it is absent,
        // deserialize leaves it at 0L.
        addElement("created", true)
        // modified is required, unlike created.
        addElement("modified", false)
        // From data through praisedSenders, every element is optional and is held in a nullable
        // property.
        addElement("data", true)
        addElement("stickyExpiry", true)
        addElement("restricted", true)
        addElement("unread", true)
        addElement("parentPublic", true)
        addElement("remoteReference", true)
        addElement("reportThresholdExceeded", true)
        addElement("relevantShare", true)
        addElement("attachments", true)
        // The serial name keeps its leading underscore, while the Kotlin side calls this value
        // permissions.
        addElement("_permissions", true)
        addElement("subscriptionInfo", true)
        addElement("linkPreviews", true)
        addElement("videoPreviews", true)
        addElement("praisedSenders", true)
    }

    /**
     * Entries must line up one-to-one with the descriptor indices. Entries borrowed from
     * TimelineItemResponse2.childSerializers are wrapped with nullable where the element may hold
     * null; itemType at index 4 is used as is.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), // id
        SenderItemResponseSerializer, // author
        TimelineItemResponse2.childSerializers[2].nullable, // recipients
        String.serializer(), // typeName
        TimelineItemResponse2.childSerializers[4], // itemType
        Long.serializer(), // created
        Long.serializer(), // modified
        TimelineDataSerializer.nullable, // data
        Long.serializer().nullable, // stickyExpiry
        Boolean.serializer().nullable, // restricted
        Boolean.serializer().nullable, // unread
        Boolean.serializer().nullable, // parentPublic
        String.serializer().nullable, // remoteReference
        Boolean.serializer().nullable, // reportThresholdExceeded
        RelevantShareResponseSerializer.nullable, // relevantShare
        TimelineItemResponse2.childSerializers[15].nullable, // attachments
        PermissionsResponseSerializer.nullable, // _permissions
        SubscriptionInfoResponseSerializer.nullable, // subscriptionInfo
        TimelineItemResponse2.childSerializers[18].nullable, // linkPreviews
        TimelineItemResponse2.childSerializers[19].nullable, // videoPreviews
        TimelineItemResponse2.childSerializers[20].nullable, // praisedSenders
    )

    /**
     * The shared serializers are typed KSerializer<*>, so their results must be cast to the
     * concrete list and enum types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TimelineItemResponse2 {
        val descriptor: SerialDescriptor = this.descriptor
        // beginStructure opens the object and is paired with endStructure after both decoding
        // paths.
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The array is read once so that both branches use the same entries; its untyped elements
        // are why the casts below are needed.
        val childSerializers = TimelineItemResponse2.childSerializers
        // Bit n is set when element n has been read.
        var mask = 0
        // Locals start as null or 0L, so a required element that never arrives stays null here,
        // and only the mask shows the constructor that it was absent.
        var id: String? = null
        var author: SenderItemResponse2? = null
        var recipients: List<SenderItemResponse2>? = null
        var typeName: String? = null
        var itemType: ItemType? = null
        // created and modified are primitives, so a missing value shows up as 0L and can be told
        // apart from a real zero only through bits 5 and 6 of the mask.
        var created = 0L
        var modified = 0L
        var data: TimelineData? = null
        var stickyExpiry: Long? = null
        var restricted: Boolean? = null
        var unread: Boolean? = null
        var parentPublic: Boolean? = null
        var remoteReference: String? = null
        var reportThresholdExceeded: Boolean? = null
        var relevantShare: RelevantShareResponse? = null
        var attachments: List<AttachmentMetadata2>? = null
        var permissions: PermissionsResponse2? = null
        var subscriptionInfo: SubscriptionInfoResponse? = null
        var linkPreviews: List<LinkPreviewResponse2>? = null
        var videoPreviews: List<LinkPreviewResponse2>? = null
        var praisedSenders: List<SenderItemResponse2>? = null
        // The decoder returns true only when it guarantees every element in index order with none
        // left out. This branch therefore reads all 21 elements without asking for indices and
        // passes null as each previous value.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            // author is decoded with a non-nullable serializer, so a null in the input fails here
            // instead of reaching the constructor.
            author = composite.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            recipients = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], null) as List<SenderItemResponse2>?
            typeName = composite.decodeStringElement(descriptor, 3)
            // The cast is needed because childSerializers[4] is untyped; the value is not
            // nullable, matching the required itemType element.
            itemType = composite.decodeSerializableElement(descriptor, 4, childSerializers[4], null) as ItemType
            created = composite.decodeLongElement(descriptor, 5)
            modified = composite.decodeLongElement(descriptor, 6)
            data = composite.decodeNullableSerializableElement(descriptor, 7, TimelineDataSerializer, null)
            stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), null)
            restricted = composite.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), null)
            unread = composite.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null)
            parentPublic = composite.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), null)
            remoteReference = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
            reportThresholdExceeded = composite.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), null)
            relevantShare = composite.decodeNullableSerializableElement(descriptor, 14, RelevantShareResponseSerializer, null)
            attachments = composite.decodeNullableSerializableElement(descriptor, 15, childSerializers[15], null) as List<AttachmentMetadata2>?
            permissions = composite.decodeNullableSerializableElement(descriptor, 16, PermissionsResponseSerializer, null)
            subscriptionInfo = composite.decodeNullableSerializableElement(descriptor, 17, SubscriptionInfoResponseSerializer, null)
            // Once praisedSenders is read, the mask is set to 2097151, which is 2^21 − 1 with bits
            // 0 through 20 all set, because this path has read every element.
            linkPreviews = composite.decodeNullableSerializableElement(descriptor, 18, childSerializers[18], null) as List<LinkPreviewResponse2>?
            videoPreviews = composite.decodeNullableSerializableElement(descriptor, 19, childSerializers[19], null) as List<LinkPreviewResponse2>?
            praisedSenders = composite.decodeNullableSerializableElement(descriptor, 20, childSerializers[20], null) as List<SenderItemResponse2>?
            mask = 2097151
        } else {
            // Otherwise the format names elements one at a time, in any order, until it returns -1
            // to signal the end of the object.
            var decoding = true
            while (decoding) {
                // Element n sets bit n, which has the value 2^n: for example, element 5 ORs in 32
                // and element 20 ORs in 1048576, so repeated keys leave the mask unchanged.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        // Passing the current author as the previous value gives a repeated key
                        // access to the earlier result, while primitive elements such as id simply
                        // keep the last value read.
                        author = composite.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, author)
                        mask = mask or 2
                    }
                    2 -> {
                        recipients = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], recipients) as List<SenderItemResponse2>?
                        mask = mask or 4
                    }
                    3 -> {
                        typeName = composite.decodeStringElement(descriptor, 3)
                        mask = mask or 8
                    }
                    4 -> {
                        // itemType is passed as the previous value too; the cast again comes from
                        // the untyped shared serializer.
                        itemType = composite.decodeSerializableElement(descriptor, 4, childSerializers[4], itemType) as ItemType
                        mask = mask or 16
                    }
                    5 -> {
                        // If created never arrives, bit 5 stays clear and the value stays at its
                        // initial 0L.
                        created = composite.decodeLongElement(descriptor, 5)
                        mask = mask or 32
                    }
                    6 -> {
                        modified = composite.decodeLongElement(descriptor, 6)
                        mask = mask or 64
                    }
                    7 -> {
                        // data goes through TimelineDataSerializer, and an explicit null in the
                        // input is stored as null while still setting bit 7.
                        data = composite.decodeNullableSerializableElement(descriptor, 7, TimelineDataSerializer, data)
                        mask = mask or 128
                    }
                    8 -> {
                        stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), stickyExpiry)
                        mask = mask or 256
                    }
                    9 -> {
                        restricted = composite.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), restricted)
                        mask = mask or 512
                    }
                    10 -> {
                        unread = composite.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), unread)
                        mask = mask or 1024
                    }
                    11 -> {
                        parentPublic = composite.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), parentPublic)
                        mask = mask or 2048
                    }
                    12 -> {
                        remoteReference = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), remoteReference)
                        mask = mask or 4096
                    }
                    13 -> {
                        reportThresholdExceeded = composite.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), reportThresholdExceeded)
                        mask = mask or 8192
                    }
                    14 -> {
                        relevantShare = composite.decodeNullableSerializableElement(descriptor, 14, RelevantShareResponseSerializer, relevantShare)
                        mask = mask or 16384
                    }
                    15 -> {
                        attachments = composite.decodeNullableSerializableElement(descriptor, 15, childSerializers[15], attachments) as List<AttachmentMetadata2>?
                        mask = mask or 32768
                    }
                    16 -> {
                        permissions = composite.decodeNullableSerializableElement(descriptor, 16, PermissionsResponseSerializer, permissions)
                        mask = mask or 65536
                    }
                    17 -> {
                        subscriptionInfo = composite.decodeNullableSerializableElement(descriptor, 17, SubscriptionInfoResponseSerializer, subscriptionInfo)
                        mask = mask or 131072
                    }
                    18 -> {
                        linkPreviews = composite.decodeNullableSerializableElement(descriptor, 18, childSerializers[18], linkPreviews) as List<LinkPreviewResponse2>?
                        mask = mask or 262144
                    }
                    19 -> {
                        videoPreviews = composite.decodeNullableSerializableElement(descriptor, 19, childSerializers[19], videoPreviews) as List<LinkPreviewResponse2>?
                        mask = mask or 524288
                    }
                    20 -> {
                        praisedSenders = composite.decodeNullableSerializableElement(descriptor, 20, childSerializers[20], praisedSenders) as List<SenderItemResponse2>?
                        mask = mask or 1048576
                    }
                    else -> {
                        // Any index other than -1 or 0 through 20 aborts the decode with the
                        // offending index, and endStructure is then never called.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Closing the structure lets the decoder finish reading the object before the result is
        // built.
        composite.endStructure(descriptor)
        // Example: input with only id, author, recipients, typeName, itemType and modified gives a
        // mask of 1+2+4+8+16+64 = 95, and every other field reaches the constructor as null or 0L.
        // The mask comes first so the constructor can tell absent elements from elements read as
        // null.
        return TimelineItemResponse2(
            mask,
            id,
            author,
            recipients,
            typeName,
            itemType,
            created,
            modified,
            data,
            stickyExpiry,
            restricted,
            unread,
            parentPublic,
            remoteReference,
            reportThresholdExceeded,
            relevantShare,
            attachments,
            permissions,
            subscriptionInfo,
            linkPreviews,
            videoPreviews,
            praisedSenders
        )
    }

    /**
     * Writes elements in index order inside one structure. Required elements are written
     * unconditionally, and each optional element is guarded by its own check.
     */
    override fun serialize(encoder: Encoder, value: TimelineItemResponse2) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)

        // id, author, typeName and itemType are written without any check because the descriptor
        // marks them as required.
        composite.encodeStringElement(descriptor, 0, value.id)

        composite.encodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, value.author)

        // The shared array is fetched here because index 2 is the first element that needs it.
        val childSerializers = TimelineItemResponse2.childSerializers

        // recipients is required, so it is written even when null, as an explicit null.
        composite.encodeNullableSerializableElement(descriptor, 2, childSerializers[2], value.recipients)

        composite.encodeStringElement(descriptor, 3, value.typeName)

        composite.encodeSerializableElement(descriptor, 4, childSerializers[4], value.itemType)

        // shouldEncodeElementDefault reports whether the format wants default values written; if
        // it does not, created is written only when it is non-zero. Example: created = 0 with
        // defaults turned off leaves the key out, and decoding that output restores 0L with bit 5
        // clear.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.created != 0L) {
            composite.encodeLongElement(descriptor, 5, value.created)
        }

        // modified is required, so it is written even when it is 0.
        composite.encodeLongElement(descriptor, 6, value.modified)

        // Each nullable optional element below follows the same rule: it is written when the
        // format asks for defaults or the value is non-null. A skipped element comes back from
        // deserialize as null.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.data != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, TimelineDataSerializer, value.data)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.stickyExpiry != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, Long.serializer(), value.stickyExpiry)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.restricted != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.restricted)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.unread != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.unread)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.parentPublic != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.parentPublic)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.remoteReference != "") {
            composite.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.remoteReference)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.reportThresholdExceeded != false) {
            composite.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), value.reportThresholdExceeded)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.relevantShare != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, RelevantShareResponseSerializer, value.relevantShare)
        }

        // The list serializers at indices 15, 18, 19 and 20 come from the shared array, so their
        // entries must keep the same element types that deserialize casts to.
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.attachments != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, childSerializers[15], value.attachments)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.permissions != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, PermissionsResponseSerializer, value.permissions)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.subscriptionInfo != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, SubscriptionInfoResponseSerializer, value.subscriptionInfo)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.linkPreviews != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, childSerializers[18], value.linkPreviews)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.videoPreviews != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, childSerializers[19], value.videoPreviews)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.praisedSenders != null) {
            composite.encodeNullableSerializableElement(descriptor, 20, childSerializers[20], value.praisedSenders)
        }

        // endStructure closes the object opened by beginStructure and must come after the last
        // element written.
        composite.endStructure(descriptor)
    }
}
