package storage

import model.Article

/** The article a navigation opens. */
data class ArticleNavigationData(val article: Article)
