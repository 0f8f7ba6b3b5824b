/*
 * Carries the nullable article-widget fields decoded from a server response and turns them into a
 * stored WikiArticleWidget. The widget's article id comes from articleTarget's params, not from
 * the id field, which is not passed on at all; the caller supplies the widget id.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only id has a non-null default, and a JSON null for it still yields null rather than the empty
 * string.
 */
@JsonClass(generateAdapter = true)
@Keep
data class WikiArticleWidgetDataResponse(
    val id: String? = "",
    val title: String? = null,
    val senderName: String? = null,
    val created: Long? = null,
    val modified: Long? = null,
    val updated: Long? = null,
    val articleTarget: ArticleTarget?,
    val senderTarget: ArticleTarget?
) : Serializable {

    /**
     * Converts this response to a [WikiArticleWidget] with the given [widgetId].
     * @throws NullPointerException if the article target carries no article id.
     */
    fun toWikiArticleWidget(widgetId: String) = WikiArticleWidget(
        articleId = articleTarget?.params?.id!!,
        widgetId = widgetId,
        title = title,
        senderName = senderName,
        created = created,
        modified = modified,
        updated = updated,
        articleTarget = articleTarget,
        senderTarget = senderTarget
    )
}
