package com.quaranix.messenger.android.feature.apps.wikis

import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/** The stored wiki article as the article screen's view model hands it on. */
class WikiArticleUiModel(val article: WikiArticle)
