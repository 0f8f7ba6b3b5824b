package app.news

import androidx.lifecycle.Observer
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.common.ActivityActionHandler
import app.content.News
import app.content.Sender
import app.core.translateTexts
import app.text.TextResource
import feed.adapter.FeedAdapter

/**
 * Another version's article-screen callbacks (CommentsActionHandler's kinds 0, 1, 2, 4, 5, 6 and 10: a widget list's
 * adapter and positions, a translated message dialog, a link handler, social-state reloads, reactions on the social
 * row and a widget load, on members the built screen and view model lack), moved verbatim out of
 * CommentsActionHandler.kt; no app file builds these kinds.
 */
private class CommentsActionHandlerLibraryParts(
    private val fragment: BlogArticleDetailsFragment,
    private val key: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (key) {
            0 -> {
                val it = p1 as Int
                fragment.viewModel.reloadLatestPositionAndAcknowledge(it)
            }

            1 -> {
                val it = p1 as List<*>
                (fragment.adapter.value!! as FeedAdapter).setItems(it)
            }

            2 -> {
                val it = p1 as String?
                if (it != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val viewModel = fragment.viewModel
                        // Only the OK button label is resolved; the other text resources have id
                        // 0.
                        translateTexts(
                            TextResource(emptyArray(), 0),
                            TextResource(emptyArray(), 0),
                            TextResource(emptyArray(), R.string.shared_ok),
                            TextResource(emptyArray(), 0),
                            viewModel.translationsRepository
                        ).observe(fragment.viewLifecycleOwner, Observer(ActivityActionHandler(activity, it, 3)))
                    }
                }
            }

            4 -> {
                val it = p1 as String?
                try {
                    // A null url throws and falls into the catch below, which then observes the
                    // no-permission subtitle; a blank url is ignored.
                    it!!.takeIf { url -> url.isNotBlank() }
                        ?.let { url ->
                            fragment.getLinkClickHandler().openUrl(url)
                }
                } catch (e: java.lang.Exception) {
                    // On failure the subtitle is observed with key 11, which goes to the else
                    // branch with the subtitle string.
                    fragment.viewModel.noPermissionSubtitle.observe(fragment.viewLifecycleOwner, Observer(CommentsActionHandler(fragment, 11)))
                }


            }
            5 -> {
                val it = p1 as Boolean
                if (it) {
                    fragment.newsItemHolder?.news?.let { news ->
                        fragment.viewModel.reloadSocialState(TargetTypeEnum.BLOG_ARTICLE, news.id, fragment.sharedPrefsStorage.userId)
                        fragment.viewModel.loadSenderSocialState(TargetTypeEnum.BLOG_ARTICLE, news.id, news.senderId ?: "")
                    }
                }
            }

            6 -> {
                val it = p1 as LikeCountResponse?
                it?.let {

                    (fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).apply {
                        binding.socialComponents.setLikeCount(it.count)
                        fragment.newsItemHolder?.news?.let { news ->
                            fragment.updateSocialState(news)
                        }
                        binding.socialComponents.setReactions(it.senderReaction, sharedPrefsStorage.getSocialReactions(), it.likedBySender)
                    }
                    fragment.refreshSocialComponents(it)
                }
            }

            10 -> {
                val it = p1 as Pair<*, *>
                (it.first as? Sender)?.let { sender ->
                    (it.second as? News)?.let { article ->
                        fragment.viewModel.loadArticle()
                    }
                }
            }
        }
    }
}
