/*
 * One listener class serves several controls of BlogArticleDetailsFragment; the caseIndex fixed at
 * construction picks the action, and any index not matched from 0 to 4 falls to performAction.
 */
package app.news

import android.view.View

class BlogArticleClickListener(
    private val fragment: BlogArticleDetailsFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(p1: View) {
        when (caseIndex) {
            0 -> fragment.handleBackPressed()
            // Nothing happens when the fragment holds no news item; otherwise the held item is
            // bound again with false and null.
            1 -> fragment.newsItemHolder?.let {
                fragment.bindArticle(it, false, null)
            }
            2 -> {
                // The article is reloaded only when the view model's resource already holds data.
                fragment.viewModel.resource.value?.data?.let {
                    with(fragment) {
                        viewModel.loadArticle(it)
                    }
                }
            }
            3 -> fragment.viewModel.eventDispatcher()
            4 -> fragment.viewModel.interact()
            else -> fragment.viewModel.performAction()
        }
    }
}
