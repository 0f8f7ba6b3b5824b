package app.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.content.ui.BaseInjectFragment
import app.api.PayloadEvent
import app.content.News
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import app.core.BaseUrlResolver
import kotlinx.coroutines.launch
import app.databinding.BlogArticleDetailsBinding
import app.db.migration.NewsItem
import app.feed.ArticleRepository
import app.filechooser.FileChooserChromeClient
import app.di.SessionFactory
import app.globalsearch.FunctionObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import image.loader.ContactImageLoader
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * A blog article's details screen (BlogArticlesActivity hosts it; the injection base's variant 2).
 * Only what its handlers and listeners read stands here: the article is bound by
 * [ArticleDetailsHandler] from the view model's article resource.
 */
class BlogArticleDetailsFragment : BaseInjectFragment(R.layout.fragment_blog_article_details, 2) {

    @Inject
    lateinit var sessionFactory: SessionFactory

    @Inject
    lateinit var baseUrlResolver: BaseUrlResolver

    @Inject
    lateinit var articleRepository: ArticleRepository

    @Inject
    lateinit var imageLoader: ContactImageLoader

    val viewModel: BlogArticleDetailsViewModel by viewModels()

    val binding by viewBinding(BlogArticleDetailsBinding::bind)

    /** The article on screen; null until one is bound. */
    @JvmField
    var newsItemHolder: NewsItem? = null

    /** The podcast row's labels (listen, loading, pause), as the view model publishes them. */
    var podcastTranslations = PodcastUiModel("", "", "")

    /** Shows or hides the progress overlay above the article. */
    fun setProgressVisible(visible: Boolean) {
        binding.progressContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The toolbar's back action: leaves the screen as the system back would. */
    override fun handleBackPressed(): Boolean {
        requireActivity().onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** Shows [item] (the retry button binds the held one again): the view model's article becomes it. */
    fun bindArticle(item: NewsItem, translated: Boolean, commentId: String?) {
        newsItemHolder = item
        viewModel.articleDetailsLiveData.value = PayloadEvent(item.news)
    }

    /**
     * The reload button: the shown article again from the server (by its blog URL); kept as it is when that fails.
     * The server's article is then the view model's article (its id after its details: articleSource's seed), which
     * the podcast row plays.
     */
    fun BlogArticleDetailsViewModel.loadArticle(news: News) {
        this.launch {
            newsRepository.fetchById("${news.senderId}/apps/blog/${news.appId}/view/${news.id}")
                // stored as the row the article's translation is kept on (BlogArticleTranslationJob)
                ?.copy(personalFeedItem = !isLoadPerApp)?.also { newsRepository.newsDao.upsert(it) }
                ?.let { articleDetailsLiveData.postValue(PayloadEvent(it)); articleIdLiveData.postValue(it.id) }
        }
    }

    private fun commentsFragment() = childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?

    /** The article's counts on the comments' social row (ArticleDetailsHandler): its likes and its comments. */
    fun updateSocialState(article: News) {
        val social = commentsFragment()?.binding?.socialComponents?.binding ?: return
        social.likeCountView.text = (article.likeCountResponse?.count ?: 0).toString()
        social.commentCountView.text = article.commentCount.toString()
    }

    /** The social row again for the shown article, once the comments have their target; a comment count given wins. */
    fun refreshSocialComponents(commentCount: Int? = null) {
        viewModel.articleDetailsLiveData.value?.data?.let { updateSocialState(it) }
        commentCount?.let { commentsFragment()?.binding?.socialComponents?.binding?.commentCountView?.text = it.toString() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.articleDetailsLiveData.observe(viewLifecycleOwner, FunctionObserver(ArticleDetailsHandler(this, binding, 0)))
        viewModel.socialState.observe(viewLifecycleOwner, FunctionObserver(CommentsActionHandler(this, 3)))
        // the comments' social row likes or unlikes the shown article as the user (likeArticle's reaction and sender), then
        // shows the server's article again (its count and the user's like)
        commentsFragment()?.binding?.socialComponents?.setOnLikeClickListener {
            viewModel.articleDetailsLiveData.value?.data?.let { article -> viewModel.launch {
                viewModel.likeArticle(article, "LIKE", TargetTypeEnum.BLOG_ARTICLE, article.id, viewModel.sharedPrefsStorage.userId,
                    article.likeCountResponse?.likedBySender != true)
                viewModel.loadArticle(article)
            } }
        }
        // The article the screen was opened with (IntentNavigator.openBlogArticles' extras); its comment thread opens
        // once when asked for.
        if (newsItemHolder == null) {
            (arguments?.getSerializable("newsItem") as? News)?.let {
                viewModel.hasLoaded = arguments?.getBoolean("openSubComment") ?: false
                bindArticle(NewsItem(it), false, null)
                // the app opens an article by its ids (a timeline item, link or notification): the rest comes from the server
                viewModel.loadArticle(it)
            }
        }
    }

    override fun createWebViewComponent(): FileChooserChromeClient = FileChooserChromeClient(WeakReference<Fragment>(this))

    companion object {
        /** A static the homepage's widget decorations read before building (they do not use its value). */
        @JvmField
        val initValue = 0
    }
}
