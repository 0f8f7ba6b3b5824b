/*
 * Acts as one function object for many observed values on the wiki article screen, with caseId
 * fixed at construction choosing which branch of invoke runs for every value. Each branch casts
 * the incoming value to the type it expects and pushes it into WikiDetailFragment: its adapters,
 * its article binding, the CommentsFragment found by R.id.commentsFragment, or its view model. A
 * cast to a non-null type throws when the value is null or of another type, so each instance must
 * only receive values of its own case's type. Any caseId outside 0 to 8, negative ones included,
 * falls to the Resource branch.
 */
package app.wiki

import androidx.lifecycle.Observer
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.api.Resource
import app.content.ui.ActivityMessageLambda
import androidx.paging.PagedList as ContactList
import common.FormattedText
import app.core.FormViewModel
import kotlinx.coroutines.launch

// Observer callbacks of the wiki article screen, selected by caseId.
class ArticleViewUpdater(
    private val fragment: WikiDetailFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                val comments = o as List<*>

                fragment.commentAdapter.value.setItems(comments)
            }
            1 -> {
                val count = o as Int

                // The child CommentsFragment must already be attached; if findFragmentById returns
                // null, the cast throws.
                val commentsFragment = fragment.childFragmentManager
                    .findFragmentById(R.id.commentsFragment) as CommentsFragment
                commentsFragment.commentBinding.socialComponents.setCommentCount(count)

                // Re-renders from the current article only when one is loaded; a null article
                // skips this step.
                fragment.article?.let(fragment::updateFromArticle)
            }
            2 -> {
                val articleId = o as Int

                val model = fragment.viewModel
                // getArticleById runs inside the view model's launch block, so invoke returns
                // without waiting for the fetch.
                model.launch {
                    model.getArticleById(articleId)
                }
            }
            3 -> {
                val visible = o as Boolean?

                if (visible == true) {
                    fragment.articleBinding.loadingView.setVisibility(8)
                }
            }
            4 -> {
                val refresh = o as Boolean

                if (refresh) {
                    // With refresh true but no article loaded yet, neither polling nor the widget
                    // sync starts.
                    fragment.article?.let { article ->
                        val targetType = TargetTypeEnum.WIKI_ARTICLE
                        val articleId = article.id
                        val userId = fragment.sharedPrefs.currentUserId()

                        fragment.viewModel.startPollingComments(
                            targetType,
                            articleId,
                            userId
                        )

                        // A missing senderId is passed on as an empty string.
                        fragment.viewModel.syncAppWidgets(
                            targetType,
                            articleId,
                            article.senderId ?: ""
                        )
                    }
                }
            }
            5 -> {
                val likeCountResponse = o as LikeCountResponse?

                if (likeCountResponse != null) {
                    val commentsFragment = fragment.childFragmentManager
                        .findFragmentById(R.id.commentsFragment) as CommentsFragment
                    commentsFragment.commentBinding.socialComponents.setLikeCount(likeCountResponse.count)
                    commentsFragment.commentBinding.socialComponents.updateReaction(
                        likeCountResponse.senderReaction,
                        commentsFragment.sharedPrefs.reactionTypes(),
                        likeCountResponse.likedBySender
                    )

                    // The like count is set both before and after updateSocialCounts, so the value
                    // from likeCountResponse is the one left on the social components.
                    fragment.updateSocialCounts(likeCountResponse, 2)
                    commentsFragment.commentBinding.socialComponents.setLikeCount(likeCountResponse.count)
                }
            }
            6 -> {
                val isSubscribed = o as Boolean?

                if (isSubscribed != null) {
                    val commentsFragment = fragment.childFragmentManager
                        .findFragmentById(R.id.commentsFragment) as CommentsFragment
                    commentsFragment.commentBinding.socialComponents.setSubscribedState(isSubscribed)
                }
            }
            7 -> {
                val msg = o as String?

                if (msg != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val model = fragment.viewModel

                        // msg is not given to FormViewModel; every text is empty except the button
                        // text R.string.shared_ok, and msg goes to ActivityMessageLambda together
                        // with the activity.
                        val dialog = FormViewModel(
                            FormattedText(emptyArray(), 0),
                            FormattedText(emptyArray(), 0),
                            FormattedText(emptyArray(), R.string.shared_ok),
                            FormattedText(emptyArray(), 0),
                            model.translationsRepository
                        )

                        dialog.observe(
                            fragment.viewLifecycleOwner,
                            Observer(ActivityMessageLambda(activity, msg, 1))
                        )
                    }
                }
            }
            8 -> {
                val relatedArticles = o as ContactList

                // Example: 7 related items give the section 0 and the more button 8, since 7 is
                // below 10; 12 items give the button 0 unless the repository reports allLoaded.
                fragment.articleBinding.relatedSection.setVisibility(
                    if (relatedArticles.items.totalCount() < 1) 8 else 0
                )
                fragment.articleBinding.moreButton.setVisibility(
                    if (relatedArticles.items.totalCount() < 10 ||
                        fragment.viewModel.wikiAppRepository.allLoaded
                    ) 8 else 0
                )

                fragment.relatedAdapter.value.submitArticles(relatedArticles)
            }
            else -> {
                // A null resource, or one whose data is null, leaves appResponse, the toolbar
                // title and the sender name unchanged; non-null data that is not an AppResponse
                // throws.
                val resource = o as Resource<*>?

                if (resource != null) {
                    (resource.data as AppResponse?)?.let { appResponse ->
                        fragment.appResponse = appResponse
                        fragment.articleBinding.toolbar.setTitle(appResponse.displayName)
                        fragment.articleBinding.appSenderName.setText(appResponse.senderName)
                    }
                }
            }
        }
    }
}
