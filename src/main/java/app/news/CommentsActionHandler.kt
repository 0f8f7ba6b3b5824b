/*
 * Routes one untyped callback value by the key fixed at construction, casts it to the type that
 * key expects, and updates the article fragment or its embedded comments fragment.
 */
package app.news

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import app.content.actions.DeepLinkRouter

/** The article screen's podcast labels (3) and comments' social row (7, 8), deep links (9) and messages (else). */
class CommentsActionHandler(
    private val fragment: BlogArticleDetailsFragment,
    private val key: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Casts are unchecked, so a value of the wrong type throws ClassCastException, and keys 7
        // and 8 also throw on null through !!.
        when (key) {
            3 -> {
                val it = p1 as PodcastUiModel
                // Stored first because the labels below read the fragment's stored copy.
                fragment.podcastTranslations = it
                fragment.binding.podcastStatus.apply {
                    titleText.text = fragment.podcastTranslations.listen
                    detailText.text = fragment.podcastTranslations.pause
                    subtitleText.text = fragment.podcastTranslations.loading
                }
            }

            7 -> {
                val it = p1 as Boolean?
                (fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).apply { binding.socialComponents.setSubscribedState(it!!) }
            }

            8 -> {
                val it = p1 as Int?
                (fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).apply {
                    binding.socialComponents.commentCount = it!!
                    fragment.newsItemHolder?.news?.let { news -> fragment.updateSocialState(news) }

                }
                fragment.refreshSocialComponents(commentCount = it)
            }

            9 -> {
                val it = p1 as String
                DeepLinkRouter.openDeepLink(fragment.requireActivity(), "https://${fragment.sharedPrefsStorage.domain}$it")
            }

            else -> {
                val it = p1 as String
                com.bumptech.glide.UiHelpers.showToast(fragment, it)
            }
        }
    }
}
