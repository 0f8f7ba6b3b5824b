/*
 * Holds one search hit: an id, a type and a SearchItem payload. T is used only by the serializer
 * factory and by the decoding constructor, which casts the decoded T to SearchItem.
 */
package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SearchHit")
data class SearchHit<T>(val id: String, val type: String, val data: SearchItem) {
    /** The serializer's constructor in the serialization plugin's form: all three elements are required. */
    constructor(seen: Int, id: String?, type: String?, data: T?) : this(
        id ?: throw MissingFieldException("id", "SearchHit"), type ?: throw MissingFieldException("type", "SearchHit"),
        if (seen and 0x4 != 0) data as SearchItem else throw MissingFieldException("data", "SearchHit"),
    )

    companion object {
        // Builds a ResponseSerializer from the element serializer and casts it unchecked to
        // KSerializer<SearchHit<T>>.
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<SearchHit<T>> =
            ResponseSerializer(typeSerial0, 2) as KSerializer<SearchHit<T>>
    }
}
