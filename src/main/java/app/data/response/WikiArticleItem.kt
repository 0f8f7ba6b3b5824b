package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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

    /**
     * The serializer's constructor in the serialization plugin's form, in the order the serializer passes them: bit n
     * of [seen] tells that element n was read; an element not read keeps its default. The derived values (elements
     * 7 to 10) are computed again from title, textContent, defaultTitle and target.
     */
    constructor(
        seen: Int, context: SearchDataContext?, target: SearchDataTarget?, modifiedDate: Long?, id: String?, title: String?,
        defaultTitle: String?, textContent: String?, safeTitle: String?, senderId: String?, appId: String?, senderType: String?,
    ) : this(
        id ?: throw MissingFieldException("id", "WikiArticleItem"), if (seen and 0x2 != 0) modifiedDate else 0L,
        if (seen and 0x4 != 0) context else throw MissingFieldException("context", "WikiArticleItem"),
        if (seen and 0x8 != 0) title else "", if (seen and 0x10 != 0) defaultTitle else "",
        if (seen and 0x20 != 0) textContent else "", if (seen and 0x40 != 0) target else null,
    )

    companion object {
        fun serializer(): KSerializer<WikiArticleItem> = WikiArticleItemSerializer
    }
}
