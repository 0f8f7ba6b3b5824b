/*
 * Holds one page of search hits together with their total count, and both are required. Since the
 * class is generic, its serializer needs the serializer for T.
 */
package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.TypeWrapper")
data class TypeWrapper<T>(
    val hits: List<SearchHit<T>>,
    val total: Int
) {
    /** The serializer's constructor in the serialization plugin's form: both elements are required. */
    constructor(seen: Int, hits: List<SearchHit<T>>?, total: Int) : this(
        hits ?: throw MissingFieldException("hits", "TypeWrapper"),
        if (seen and 0x2 != 0) total else throw MissingFieldException("total", "TypeWrapper"),
    )

    companion object {
        // The wrapper serializer is built by DataEnvelopeSerializerProvider from typeSerial0.
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<TypeWrapper<T>> = DataEnvelopeSerializerProvider().serializer(typeSerial0)
    }
}
