/*
 * Holds one blog-article hit from a search response as a serializable SearchItem. It derives a
 * display title and three strings read from the target's params, and each of these falls back to
 * an empty string. Its companion hands out BlogArticleItemSerializer.
 */
package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.BlogArticleItem")
data class BlogArticleItem(
    val id: String,
    val context: SearchDataContext?,
    val modifiedDate: Long? = 0,
    val title: String? = "",
    val teaserText: String? = "",
    val defaultTitle: String? = "",
    val target: SearchDataTarget? = null,
) : SearchItem() {
    // Derived from the fields above; kept out of equals, hashCode and toString
    val safeTitle: String = title ?: defaultTitle ?: ""
    /**
     * Each of these reads one key from target.params once, when the object is built. A null
     * target, null params or absent key gives an empty string, so params without "appId" leave
     * appId as "".
     */
    val senderId: String = target?.params?.get("senderId") ?: ""
    val appId: String = target?.params?.get("appId") ?: ""
    val senderType: String = target?.params?.get("senderType") ?: ""

    companion object {
        fun serializer(): KSerializer<BlogArticleItem> = BlogArticleItemSerializer
    }
}
