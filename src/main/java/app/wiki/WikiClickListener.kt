package app.wiki

import android.view.View

/**
 * action 0 removes the shown article, 1 goes back, 2 opens the article sheet, anything else opens
 * the author's profile.
 */
class WikiClickListener(private val instance: WikiDetailFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val article = instance.article
                val viewModel = instance.viewModel
                viewModel.removeArticle(article)
            }
            1 ->
                instance.activity?.onBackPressed()
            2 ->
                WikiArticleSheet().T0(instance.Y(), null)
            else ->
                instance.apply {
                    // Nothing happens when the article or its author is null.
                    article?.run {
                        author?.run {
                            intentNavigator.openProfile(toSender())
                        }
                    }
                }
        }
    }
}
