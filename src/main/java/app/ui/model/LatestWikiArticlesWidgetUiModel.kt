/*
 * Widget content holding the latest wiki articles as an untyped list.
 */
package app.ui.model

data class LatestWikiArticlesWidgetUiModel(
        val latestWikiArticles: List<*>
) : WidgetContent()
