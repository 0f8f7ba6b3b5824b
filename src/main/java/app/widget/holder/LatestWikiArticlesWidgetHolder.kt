package app.widget.holder

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.TranslationsRepository
import app.content.actions.IntentNavigator
import app.databinding.AdapterItemWidgetLatestWikisBinding
import app.ui.model.LatestWikiArticlesWidgetUiModel
import app.ui.model.WidgetEntry
import app.widget.adapter.WikiArticlesAdapter
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.LatestWikiArticlesWidgetSettings
import feed.adapter.BindingViewHolder

/**
 * Provides the host for the [WikiArticlesAdapter] that shows the latest wiki articles.
 *
 * @param binding The binding for the [AdapterItemWidgetLatestWikisBinding].
 */
class LatestWikiArticlesWidgetHolder(
    binding: AdapterItemWidgetLatestWikisBinding,
    private val navigator: IntentNavigator,
    private val translationsRepository: TranslationsRepository
) : BindingViewHolder(binding) {

    /**
     * Sets up the binding and binds the widget settings and content.
     *
     * @param widget The widget which contains the content and the settings.
     */
    override fun bind(widget: WidgetEntry, position: Int) {
        val binding = binding as AdapterItemWidgetLatestWikisBinding
        // A fresh adapter per bind keeps a recycled row from showing another widget's articles.
        val adapter = WikiArticlesAdapter(navigator, translationsRepository)

        binding.apply {
            val settings = widget.settings as LatestWikiArticlesWidgetSettings
            emptyText = translationsRepository.observeTranslation(R.string.widget_latest_wiki_articles_empty)
            // A null or empty title uses the translated default; otherwise the configured title is
            // used, even if it is only whitespace.
            title = if ((settings.title?.length ?: 0) > 0) MutableLiveData(settings.title)
            else translationsRepository.observeTranslation(R.string.widget_latest_wiki_articles_default_title)

            executePendingBindings()

            recyclerView.setLayoutManager(LinearLayoutManager(this@apply.root.context))
            recyclerView.setAdapter(adapter)
            // subtitleText stands in for the list while it holds no articles.
            recyclerView.emptyView = binding.subtitleText

            val payload = widget.payload
            // Items are set only for a wiki payload; any other payload leaves the empty view
            // showing.
            if (payload is LatestWikiArticlesWidgetUiModel) {
                adapter.setItems(payload.latestWikiArticles)
            }
        }
    }

}
