package app.wiki

import android.view.View

/**
 * WikiClickListener's action 0 (moved verbatim out of WikiClickListener.kt): another version's article removal, on a
 * view model member that no built file declares; no app file builds this action.
 */
class WikiClickListenerLibraryParts(private val instance: WikiDetailFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val article = instance.article
                val viewModel = instance.viewModel
                viewModel.removeArticle(article)
            }
        }
    }
}
