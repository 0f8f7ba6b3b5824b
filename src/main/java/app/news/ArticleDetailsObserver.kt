/*
 * Routes several observed values into a BlogArticleDetailsFragment, choosing the action by the
 * sourceIndex fixed at construction: the refresh spinner, opening a link, navigation, a deep link,
 * a reload after commenting, and otherwise a message.
 */
package app.news

import com.bumptech.glide.showMessage

class ArticleDetailsObserver(
    val owner: BlogArticleDetailsFragment,
    val sourceIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(sourceIndex) {
            0 -> {
                owner.binding.swipeRefresh.isRefreshing = p1 as Boolean
            }
            1 -> {
                try {
                    // A blank or whitespace-only link is dropped. If the cast fails, a new
                    // observer with index 5 is registered on errorLiveData instead, and that index
                    // shows the value as a message.
                    val commentLink = (p1 as String).takeUnless(CharSequence::isBlank)
                    if (commentLink != null) {
                        owner.commentActions.openLink(commentLink)
                    }
                } catch (e: Exception) {
                    owner.viewModel.errorLiveData.observe(owner.viewLifecycleOwner, ArticleDetailsObserver(owner, 5))
                }
            }
            2 -> {
                val commentLink = p1 as String?
                if (commentLink != null) {
                    owner.commentActions.navigateTo(commentLink)
                }
            }
            3 -> {
                // The value is appended directly after the stored domain with no separator added,
                // so any slash has to come from the value itself.
                owner.deepLinkRouter.openDeepLink("https://${owner.sharedPrefsStorage.domain}${(p1 as String?)}")
            }
            4 -> {
                val isCommented = p1 as Boolean
                if (isCommented) {
                    owner.viewModel.reload()
                    // Only a true value triggers the reload, and the tracker state is then set
                    // back to false.
                    owner.invalidationTracker.state.value = false
                }
            }
            else -> {
                showMessage(owner, p1 as String)
            }
        }
    }
}
