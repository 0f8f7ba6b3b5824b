/*
 * Widget content carrying a list of the latest blog articles.
 */
package app.ui.model

import app.content.LatestBlogArticle

data class BlogArticlesWidgetUiModel(
        val latestBlogs: List<LatestBlogArticle>

) : WidgetContent()
