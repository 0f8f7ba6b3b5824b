/*
 * Binds a recommended-articles widget. On each bind it builds a new ArticleAdapter from the
 * widget's teaser settings and attaches it to the list. It then sets the headline and the
 * empty-state text, toggles the list against the empty text, and submits the payload's latest
 * blogs.
 */
package app.widget.holder

import com.quaranix.messenger.android.io.persistence.data.RecommendedArticleWidgetSettings
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.TranslationsRepository
import app.content.actions.IntentNavigator
import app.core.toLiveData
import app.databinding.RecommendedBlogArticleBinding
import app.home.homepages.ArticleAdapter
import app.ui.model.BlogArticlesWidgetUiModel
import app.ui.model.WidgetEntry
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType
import image.loader.ContactImageLoader

class RecommendedArticlesViewHolder(
    binding: RecommendedBlogArticleBinding,
    private val navigator: IntentNavigator,
    private val imageLoader: ContactImageLoader,
    private val translationsRepository: TranslationsRepository,
    private val widgetAppType: WidgetAppType,
    private val lifecycleOwner: LifecycleOwner
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        // Throws ClassCastException if the holder was built with another binding type; settings
        // below are cast the same way.
        val binding = binding as RecommendedBlogArticleBinding
        binding.let {
            val widgetSettings = widget.settings as RecommendedArticleWidgetSettings

            // A new adapter and layout manager are created on every bind, so a recycled holder
            // never keeps a previous widget's items.
            val articleAdapter = ArticleAdapter(
                imageLoader,
                navigator,
                widgetSettings.showTeaserImage,
                widgetSettings.showTeaserText,
                widgetAppType,
                lifecycleOwner
            )
            it.recommendedBlogWidgetRecyclerView.apply {
                layoutManager = LinearLayoutManager(it.root.context)
                adapter = articleAdapter
            }

            // A non-empty title is wrapped as LiveData. A null or empty title falls back to the
            // observed default translation, so the headline is LiveData either way.
            val headline = widgetSettings.title.takeIf { headline -> !headline.isNullOrEmpty() }?.toLiveData()
                ?: translationsRepository.observeTranslation(R.string.widget_suggested_blog_articles_default_title)
            it.headline = headline

            it.configEmpty = translationsRepository.observeTranslation(R.string.widget_suggested_blog_articles_empty)
            // A null payload counts as empty (true), which shows the no-article text and hides the
            // list. A non-null payload of another type throws here.
            val shouldHideItems = widget.payload?.let { payload -> (payload as BlogArticlesWidgetUiModel).latestBlogs.isEmpty() }
                ?: true
            ViewUtils.setVisible(it.noArticleText, shouldHideItems)
            ViewUtils.setGone(it.recommendedBlogWidgetRecyclerView, shouldHideItems)

            (widget.payload as? BlogArticlesWidgetUiModel)?.let {
                // Items are submitted only for a BlogArticlesWidgetUiModel payload. An empty
                // latestBlogs list is still submitted.
                articleAdapter.submitItems(it.latestBlogs)
            }
        }
    }
}
