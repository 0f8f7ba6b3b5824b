/*
 * Holds a search result with an id, titles keyed by language code and optional title, initials and
 * images. Its companion supplies per-element serializers in constructor order and returns
 * PageItemSerializer from serializer().
 */
package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable
data class PageItem(
    val id: String,
    val name: Map<String, String>,
    val defaultTitle: String? = "",
    val initials: String? = "",
    val imageUrls: ImageUrls? = ImageUrls.EMPTY
) : SearchItem() {

    fun nameForLanguage(languageCode: String): String {
        // Example: "EN" looks up "en"; if that key is missing and defaultTitle is null, the result
        // is "".
        return name[languageCode.lowercase()] ?: defaultTitle ?: ""
    }

    companion object {
        /** The element serializers by index, as the serialization plugin keeps them for the serializer. */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any?>> = arrayOf(
            String.serializer(), MapSerializer(String.serializer(), String.serializer()), String.serializer().nullable,
            String.serializer().nullable, ImageUrlsSerializer.nullable,
        ) as Array<KSerializer<Any?>>

        fun serializer(): KSerializer<PageItem> = PageItemSerializer
    }
}
