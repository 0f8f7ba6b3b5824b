package app.wiki

import android.view.View

/**
 * action 0 removes the shown article, 1 goes back, 2 opens the article sheet, anything else opens
 * the author's profile. (Action 0 stands in WikiClickListenerLibraryParts: no app file builds it.)
 */
class WikiClickListener(private val instance: WikiDetailFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 ->
                instance.activity?.onBackPressed()
            2 ->
                WikiArticleSheet().show(instance.childFragmentManager, null)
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
