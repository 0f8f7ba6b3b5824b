package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The serial name is fixed here, so moving or renaming this class does not change its serialized
 * name.
 */
@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SearchApiResponse")
data class SearchApiResponse<T>(
    val results: PagedResult<T>,
    val phraseSuggestions: List<String> = emptyList(),
) {
    /** The serializer's constructor in the serialization plugin's form: results is required, phraseSuggestions defaults to empty. */
    constructor(seen: Int, results: PagedResult<T>?, phraseSuggestions: List<*>?) : this(
        results ?: throw MissingFieldException("results", "SearchApiResponse"),
        if (seen and 0x2 != 0) phraseSuggestions as List<String> else emptyList(),
    )

    companion object {
        /** The element serializers the plugin caches for the serializer (none for the type-dependent results). */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(String.serializer()))

        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<SearchApiResponse<T>> =
            ResponseSerializer(typeSerial0, 1) as KSerializer<SearchApiResponse<T>>
    }
}
