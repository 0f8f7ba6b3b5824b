package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class WikiArticleItem(
    val id: String,
    val modifiedDate: Long? = 0L,
    val context: SearchDataContext?,
    val title: String? = "",
    val defaultTitle: String? = "",
    val textContent: String? = "",
    val target: SearchDataTarget? = null,
) : SearchItem() {
    /**
     * The first non-null of title, textContent, defaultTitle wins; an empty title still wins over
     * a non-empty textContent, because only null falls through.
     */
    val displayTitle: String = title ?: textContent ?: defaultTitle ?: ""
    /**
     * Any param that is absent or not a String gives an empty string.
     */
    val senderId: String = target?.params?.get("senderId") as? String ?: ""
    val appId: String = target?.params?.get("appId") as? String ?: ""
    val senderType: String = target?.params?.get("senderType") as? String ?: ""
}
