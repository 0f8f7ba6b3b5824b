/*
 * Reads and writes DashboardOrderResponseItem through kotlinx.serialization as a four-element
 * structure in which id, name and active are required and title is optional. deserialize reads the
 * elements either in fixed order or by index and records in a bit mask which ones arrived. It then
 * rejects input that lacks any required element and fills in an empty title when none was read.
 * serialize always writes the three required elements, but writes title only when it is non-empty
 * or the format asks for defaults. Element indices must match across descriptor, childSerializers,
 * both decode paths and the mask bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DashboardOrderResponseItemSerializer : GeneratedSerializer<DashboardOrderResponseItem> {
    /**
     * The second argument of addElement marks the element optional, so only title may be absent
     * from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.DashboardOrderResponseItem", this, 4).also {
            it.addElement("id", false)
            it.addElement("name", false)
            it.addElement("active", false)
            it.addElement("title", true)
        }

    /**
     * Position n here is the serializer for element n and must follow the descriptor's order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): DashboardOrderResponseItem {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        // false is only a placeholder, because the mask check below fails whenever active was not
        // read.
        var active: Boolean = false
        var title: String? = null
        // bit mask of the elements that were present in the input
        var seen = 0

        // When the format guarantees every element in declared order, all four are read directly
        // and the mask is set to 15 (binary 1111, bits 0 to 3).
        if (decoder.decodeSequentially()) {
            id = decoder.decodeStringElement(descriptor, 0)
            name = decoder.decodeStringElement(descriptor, 1)
            active = decoder.decodeBooleanElement(descriptor, 2)
            title = decoder.decodeStringElement(descriptor, 3)
            seen = 15
        } else {
            while (true) {
                // The keyed path accepts elements in any order; each branch sets the bit equal to
                // its index.
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = decoder.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = decoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        active = decoder.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        title = decoder.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        decoder.endStructure(descriptor)

        // The number 7 covers bits 0 to 2, the required elements. For example, input with id, name
        // and title gives seen = 1+2+8 = 11, and 11 and 7 = 3, so the exception reports active as
        // missing.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // The !! cannot fail here: bits 0 and 1 passed the check, and decodeStringElement returns
        // a non-null String.
        return DashboardOrderResponseItem(id!!, name!!, active, title ?: "")
    }

    override fun serialize(encoder: Encoder, value: DashboardOrderResponseItem) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeBooleanElement(descriptor, 2, value.active)
        // An empty title equals the constructor default, so it is skipped unless the encoder is
        // configured to write defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.title != "") {
            composite.encodeStringElement(descriptor, 3, value.title)
        }
        composite.endStructure(descriptor)
    }
}
