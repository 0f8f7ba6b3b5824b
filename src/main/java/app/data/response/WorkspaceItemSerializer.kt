/*
 * A kotlinx.serialization serializer for WorkspaceItem. The descriptor fixes six elements in
 * order, and childSerializers, deserialize and serialize all share that index order, so they must
 * change together. Decoding either reads the elements in sequence, or loops over indices while a
 * bitmask records which ones arrived, and then passes the mask to WorkspaceItem's constructor with
 * the values. Encoding always writes id, and writes each other element only when the format asks
 * for defaults or the value differs from its compared default.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WorkspaceItemSerializer : GeneratedSerializer<WorkspaceItem> {
    /**
     * Only id is marked non-optional. The other five are flagged optional, so a format may omit
     * them, which is why the decode loop can finish with them still unset.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.WorkspaceItem", this, 6).apply {
        addElement("id", false)
        addElement("name", true)
        addElement("imageUrls", true)
        addElement("target", true)
        addElement("initials", true)
        addElement("defaultTitle", true)
    }
    /**
     * A single nullable String serializer is reused for name, initials and defaultTitle in
     * decoding, encoding and childSerializers.
     */
    private val nullableString = String.serializer().nullable

    /**
     * The order must match descriptor indices 0 to 5, and only id uses a non-null serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), nullableString, ImageUrlsSerializer.nullable, SearchDataTargetSerializer.nullable, nullableString, nullableString)

    override fun deserialize(decoder: Decoder): WorkspaceItem {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies every element in index order. Each one is read
        // exactly once with no index loop, and null is passed as the previous value.
        if (composite.decodeSequentially()) {
            val id = composite.decodeStringElement(descriptor, 0)
            val name: String? = composite.decodeNullableSerializableElement(descriptor, 1, nullableString, null)
            val imageUrls = composite.decodeNullableSerializableElement(descriptor, 2, ImageUrlsSerializer.nullable, null)
            val target: SearchDataTarget? = composite.decodeNullableSerializableElement(descriptor, 3, SearchDataTargetSerializer.nullable, null)
            val initials: String? = composite.decodeNullableSerializableElement(descriptor, 4, nullableString, null)
            val defaultTitle: String? = composite.decodeNullableSerializableElement(descriptor, 5, nullableString, null)
            composite.endStructure(descriptor)
            return WorkspaceItem(id = id, name = name, imageUrls = imageUrls, target = target, initials = initials, defaultTitle = defaultTitle)
        } else {
            // Every value starts as null, and any element that never arrives stays null.
            var imageUrls: ImageUrls? = null
            var name: String? = null
            var id: String? = null
            var initials: String? = null
            var target: SearchDataTarget? = null
            var defaultTitle: String? = null
            // Bit n marks element n as read. For example, reading id and target gives 1 or 8,
            // which is 9.
            var mask = 0
            var reading = true
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop, while any index above 5
                // throws UnknownFieldException. Each branch passes the current value as the
                // previous value in case a key repeats.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        name = composite.decodeNullableSerializableElement(descriptor, 1, nullableString, name)
                        mask = mask or 2
                    }
                    2 -> {
                        imageUrls = composite.decodeNullableSerializableElement(descriptor, 2, ImageUrlsSerializer.nullable, imageUrls)
                        mask = mask or 4
                    }
                    3 -> {
                        target = composite.decodeNullableSerializableElement(descriptor, 3, SearchDataTargetSerializer.nullable, target)
                        mask = mask or 8
                    }
                    4 -> {
                        initials = composite.decodeNullableSerializableElement(descriptor, 4, nullableString, initials)
                        mask = mask or 16
                    }
                    5 -> {
                        defaultTitle = composite.decodeNullableSerializableElement(descriptor, 5, nullableString, defaultTitle)
                        mask = mask or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // id!! throws a NullPointerException if element 0 never arrived. The mask is handed to
            // the constructor alongside the decoded values.
            return WorkspaceItem(mask, id!!, name, imageUrls, target, initials, defaultTitle)
        }
    }

    override fun serialize(encoder: Encoder, value: WorkspaceItem) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        // name is skipped only when it equals the empty string and the format does not ask for
        // defaults. A null name differs from "" and is therefore written as an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            composite.encodeNullableSerializableElement(descriptor, 1, nullableString, value.name)
        }
        // imageUrls and target are compared with null instead, so a null value is left out unless
        // defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.imageUrls != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, ImageUrlsSerializer.nullable, value.imageUrls)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.target != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, SearchDataTargetSerializer.nullable, value.target)
        }
        // initials and defaultTitle follow the same empty-string rule as name.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.initials != "") {
            composite.encodeNullableSerializableElement(descriptor, 4, nullableString, value.initials)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.defaultTitle != "") {
            composite.encodeNullableSerializableElement(descriptor, 5, nullableString, value.defaultTitle)
        }
        composite.endStructure(descriptor)
    }

}
