package com.quaranix.messenger.android.feature.home.news

import allapps.GeneratedActivityBase
import android.os.Bundle
import app.news.BlogArticleDetailsFragment
import com.quaranix.geiger.engage.android.R

class BlogArticlesActivity : GeneratedActivityBase(R.layout.activity_blog_articles, 20) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = BlogArticleDetailsFragment()
        // The activity's intent extras become the fragment's arguments, so the article to open
        // must be supplied in the starting intent.
        fragment.arguments = intent.extras
        // The fragment is added only on first creation; after a recreation the restored one is kept.
        transaction.add(R.id.articlesFragmentContainer, fragment)
        transaction.commit()
    }
}
