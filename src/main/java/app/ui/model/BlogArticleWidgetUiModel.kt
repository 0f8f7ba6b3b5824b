/*
 * Widget content holding one optional latest blog article for a blog article widget.
 */
package app.ui.model

import app.content.LatestBlogArticle

data class BlogArticleWidgetUiModel(
        val blogArticleWidgetData: LatestBlogArticle?
) : WidgetContent()
