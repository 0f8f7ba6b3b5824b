/*
 * Holds one wiki-article widget record: article and widget IDs, optional title, sender name and
 * timestamps, and two ArticleTarget links. It is Moshi- and Java-serializable, and TABLE_NAME is
 * shared as a constant.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class WikiArticleWidget(
    val articleId: String,
    val widgetId: String,
    val title: String? = null,
    val senderName: String? = null,
    val created: Long? = null,
    val modified: Long? = null,
    val updated: Long? = null,
    val articleTarget: ArticleTarget?,
    val senderTarget: ArticleTarget?
) : Serializable {
    companion object {
        const val TABLE_NAME = "wiki_article_widget"
    }
}
