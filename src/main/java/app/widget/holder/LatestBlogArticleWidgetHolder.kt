/*
 * Fills a blog widget with a vertical list of the latest articles and a title. Each bind builds a
 * new ArticleAdapter whose teaser image and text flags come from LatestBlogArticleWidgetSettings.
 * Items and title are set only when the payload is a BlogArticlesWidgetUiModel.
 */
package app.widget.holder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.actions.IntentNavigator
import app.databinding.AdapterItemHomepageWidgetLatestBlogBinding
import app.home.homepages.ArticleAdapter
import app.ui.model.BlogArticlesWidgetUiModel
import app.ui.model.WidgetEntry
import app.views.toVisibility
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.LatestBlogArticleWidgetSettings
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType
import image.loader.ContactImageLoader

internal class LatestBlogArticleWidgetHolder(
    binding: AdapterItemHomepageWidgetLatestBlogBinding,
    private val navigator: IntentNavigator,
    private val imageLoader: ContactImageLoader,
    private val widgetAppType: WidgetAppType,
    private val lifecycleOwner: LifecycleOwner
): BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position:Int) {
        val binding = binding as AdapterItemHomepageWidgetLatestBlogBinding
        val settings = widget.settings as LatestBlogArticleWidgetSettings
        // A fresh adapter per bind means the list shows only what this bind submits, with the
        // current teaser flags.
        val adapter = ArticleAdapter(imageLoader = imageLoader, navigator = navigator, showImage = settings.showTeaserImage, showSummary = settings.showTeaserText, widgetAppType = widgetAppType, lifecycleOwner = lifecycleOwner)

        binding.apply {
            blogList.apply {
                setLayoutManager(LinearLayoutManager(binding.root.context))
                setAdapter(adapter)
            }

            val payload = widget.payload
            // For any other payload, the title text and visibility keep whatever the recycled view
            // last had.
            if (payload is BlogArticlesWidgetUiModel) {
                adapter.submitItems(payload.latestBlogs)

                val titleView = titleView
                // Only a null title falls back to the default string resource; an empty title is
                // shown as is.
                val title = settings.title ?: titleView.context.getString(R.string.homepage_blog_widget_default_title)
                titleView.text = title

                // The title's visibility follows whether the list has any articles, so an empty
                // list does not leave a lone heading.
                titleView.visibility = (!payload.latestBlogs.isEmpty()).toVisibility()
            }
        }
    }
}
