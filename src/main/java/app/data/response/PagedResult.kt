package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * All three fields are required.
 */
@Serializable
data class PagedResult<T>(
    val content: List<SearchHit<T>>,
    val last: Boolean,
    val first: Boolean
) {
    /** The serializer's constructor in the serialization plugin's form: all three elements are required. */
    constructor(seen: Int, content: List<SearchHit<T>>?, last: Boolean, first: Boolean) : this(
        content ?: throw MissingFieldException("content", "PagedResult"),
        if (seen and 0x2 != 0) last else throw MissingFieldException("last", "PagedResult"),
        if (seen and 0x4 != 0) first else throw MissingFieldException("first", "PagedResult"),
    )

    companion object {
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<PagedResult<T>> = ResponseWrapperSerializers().serializer(typeSerial0)
    }
}
