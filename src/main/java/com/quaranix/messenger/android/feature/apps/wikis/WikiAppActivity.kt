/*
 * Shows wiki articles as a stack of WikiDetailFragment screens in wikiFragmentContainer. The first
 * article comes from the intent's wikiAppClickedWikiId, on first creation only. Each article
 * picked through onArticle is added on top with a slide animation and a back stack entry named by
 * its id. A back press goes to the top fragment first and reaches the default handling only when
 * that fragment does not take it.
 */
package com.quaranix.messenger.android.feature.apps.wikis

import android.os.Bundle
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import allapps.GeneratedActivityBase
import app.wiki.ArticleCallback
import app.wiki.WikiDetailFragment

class WikiAppActivity : GeneratedActivityBase(R.layout.activity_wiki_app, 2), ArticleCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val wikiId = intent.getStringExtra("wikiAppClickedWikiId")
        if (savedInstanceState == null) {
            // A missing id becomes an empty string; after recreation the fragment manager restores
            // the shown articles instead.
            showWikiArticle(wikiId ?: "", addToBackStack = false, animate = false)
        }
    }

    fun showWikiArticle(articleId: String?, addToBackStack: Boolean, animate: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = WikiDetailFragment().apply {
            // Built from the intent's extras, so the fragment also receives every other launching
            // extra; if the intent has no extras, arguments stay null and none of these three keys
            // is set.
            arguments = intent.extras?.apply {
                putString("wikiAppClickedWikiId", articleId)
                putBoolean("openSubComment", intent.getBooleanExtra("openSubComment", false))
                putString("mainCommentId", intent.getStringExtra("mainCommentId"))
            }
        }

        // animations only apply to operations added after they are set
        if (animate) {
            transaction.setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }

        transaction.add(R.id.wikiFragmentContainer, fragment)

        if (addToBackStack) {
            // The entry is named by the article id, so a single back press removes only this
            // article.
            transaction.addToBackStack(articleId)
        }

        transaction.commit()
    }

    override fun onBackPressed() {
        val topFragment = supportFragmentManager.fragments.lastOrNull()

        // if there is an internal "back" navigation available, it will handle the request
        val linkConsumed = topFragment is WikiDetailFragment && topFragment.handleBackPress()

        // Otherwise the default pops the top article, or finishes the activity when only the first
        // article, added without a back stack entry, is left.
        if (!linkConsumed) {
            super.onBackPressed()
        }
    }

    override fun onArticle(wikiArticle: WikiArticle) {
        showWikiArticle(wikiArticle.id, addToBackStack = true, animate = true)
    }
}
