/*
 * Serializable timeline item that wraps one News and takes the news id as its id.
 */
package app.db.migration

import app.content.BaseTimelineItem
import app.content.News
import java.io.Serializable

data class NewsItem(
    val news: News
) : BaseTimelineItem(), Serializable {

    override fun getId(): Any? =
        news.id
}
