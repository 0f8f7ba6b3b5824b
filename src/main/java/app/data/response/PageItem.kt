package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class PageItem(
    val id: String,
    val name: Map<String, String>,
    val defaultTitle: String? = "",
    val initials: String? = "",
    val imageUrls: ImageUrls? = ImageUrls.EMPTY
) : SearchItem() {

    fun nameForLanguage(languageCode: String): String {
        // The map is looked up by lowercased code, so "EN" finds "en"; a null title falls back to
        // "".
        return name[languageCode.lowercase()] ?: defaultTitle ?: ""
    }
}
