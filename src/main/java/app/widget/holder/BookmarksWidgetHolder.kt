/*
 * Binds a bookmark-list widget row. It reads BookmarkingWidgetSettings from the entry and gives
 * the layout binding LiveData for the empty message and the title. It then fills emptyStateView
 * with a new BookmarkAdapter, built from the router and storage passed to the holder, and submits
 * the saved bookmarks to it.
 */
package app.widget.holder

import feed.adapter.BindingViewHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.TranslationsRepository
import app.content.actions.DeepLinkRouter
import app.databinding.BookmarkingItemBinding
import app.db.migration.SharedPrefsStorage
import app.home.homepages.BookmarkAdapter
import app.ui.model.WidgetEntry
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.BookmarkingWidgetSettings

class BookmarksWidgetHolder(
    binding: BookmarkingItemBinding,
    private val urlNavigator: DeepLinkRouter,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val translationRepository: TranslationsRepository
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {

        // The cast is unchecked, so an entry whose settings are another class throws
        // ClassCastException here.
        val settings = widget.settings as BookmarkingWidgetSettings
        with(binding as BookmarkingItemBinding) {
            val emptyText = translationRepository.observeTranslation(R.string.widget_bookmark_empty)
            this.emptyLiveData = emptyText
            // The blank check trims, but the untrimmed title is shown: null, empty or "   " fall
            // back to the translated default title, while " News " is shown with its spaces.
            val titleLiveData: LiveData<String> =
                if (!settings.title?.trim().isNullOrEmpty()) MutableLiveData(settings.title) else translationRepository.observeTranslation(
                    R.string.widget_bookmark_default_title
                )
            this.titleLiveData = titleLiveData
            // A new adapter and layout manager are made on every bind, so a recycled holder never
            // keeps the previous entry's list.
            val adapter = BookmarkAdapter(urlNavigator, sharedPrefsStorage)
            emptyStateView.apply {
                layoutManager = LinearLayoutManager(root.context)
                this.adapter = adapter
                // subtitleText is given to the list as its empty view.
                emptyView = subtitleText
            }
            val bookmarks = settings.bookmarks
            adapter.submitList(bookmarks)
        }
    }
}
