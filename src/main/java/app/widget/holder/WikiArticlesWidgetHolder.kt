/*
 * Binds an article widget from a BlogArticleWidgetUiModel payload. When the model holds article
 * data, it fills the author, publish date, optional teaser image, title, teaser text, read-more
 * line and app name. Most of these are wired to WikiArticleClickListener with codes 0 to 3. When
 * the data is null, readTimeText is shown in place of the article container. Image loading is tied
 * to the lifecycleOwner passed to the holder.
 */
package app.widget.holder

import feed.adapter.BindingViewHolder
import android.text.SpannableString
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.api.TranslationsRepository
import app.content.actions.IntentNavigator
import app.databinding.BlogArticleItemBinding
import app.ui.model.BlogArticleWidgetUiModel
import app.ui.model.WidgetEntry
import app.views.setSpanClick
import app.util.formatDate
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader

class WikiArticlesWidgetHolder(
    binding: BlogArticleItemBinding,
    val navigator: IntentNavigator,
    private val translationRepository: TranslationsRepository,
    private val imageLoader: ContactImageLoader,
    private val lifecycleOwner: LifecycleOwner
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        with(binding as BlogArticleItemBinding) {
            val content = widget.payload
            // Any other payload, including null, changes no views, so whatever an earlier bind set
            // stays visible.
            if (content is BlogArticleWidgetUiModel) {
                val article = content.blogArticleWidgetData
                // The container and readTimeText are toggled opposite each other. notFoundText is
                // assigned on every bind, whether or not the article exists.
                articleContainer.isVisible = article != null
                readTimeText.isVisible = article == null
                notFoundText = translationRepository.getString(R.string.widget_wiki_article_not_found)
                if (article != null) {
                    authorText.apply {
                        text = article.senderName
                        // The codes 0, 1, 2 and 3 go to the author, the read-more line, the footer
                        // and the app name, in that order.
                        setOnClickListener(WikiArticleClickListener(article, this@WikiArticlesWidgetHolder, 0))
                    }

                    // A null publish date writes an empty string, so no stale date stays in a
                    // recycled row.
                    titleText.text = article.publishDate?.formatDate() ?: ""

                    // The image is shown only when both wide-teaser ids are non-null. Otherwise it
                    // is removed from the layout.
                    if (article.teaserImageWideFileId != null && article.teaserImageWideSenderId != null) {
                        articleImage.isVisible = true
                        // The person result is computed first because it is passed as the fallback
                        // to the image request.
                        val person = imageLoader.loadPerson(article.getTeaserImageUrl())
                        imageLoader.loadWithListener(
                            article.getTeaserImageUrl(),
                            article.teaserImageWideSenderId,
                            article.teaserImageWideFileId,
                            this@WikiArticlesWidgetHolder.lifecycleOwner,
                            fallback = person
                        ).into(articleImage)
                    } else {
                        articleImage.isGone = true
                    }

                    likeCountText.text = article.title
                    commentCountText.text = article.teaserText ?: ""
                    // The format receives the read-more label and an empty string as its two
                    // arguments.
                    val spannable = SpannableString(
                        root.resources.getString(
                            R.string.widget_latest_wiki_articles_date_target_format,
                            root.resources.getString(R.string.timeline_read_more),
                            ""
                        )
                    )
                    val readMore = root.resources.getString(R.string.timeline_read_more)
                    // The span is set using the same timeline_read_more text that was put into the
                    // format above.
                    spannable.setSpanClick(readMore) { }
                    subtitleText.apply {
                        text = spannable
                        setOnClickListener(WikiArticleClickListener(this@WikiArticlesWidgetHolder, article, 1))
                    }
                    // The whole footer has its own listener (code 2), separate from the subtitle's
                    // code 1.
                    footerLayout.setOnClickListener(WikiArticleClickListener(this@WikiArticlesWidgetHolder, article, 2))
                    dateText.apply {
                        text = article.appDisplayName
                        setOnClickListener(WikiArticleClickListener(article, this@WikiArticlesWidgetHolder, 3))
                    }
                }
            }
        }
    }
}
