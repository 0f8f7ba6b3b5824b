/*
 * Hosts a LatestFilesAdapter list for the latest-files widget. Each bind first sets the
 * data-binding variables for the empty text and title, from the settings or from translated
 * defaults. It then flushes them with executePendingBindings before setting up the RecyclerView,
 * and finally passes the files from a LatestFilesWidgetUiModel payload to a new adapter.
 */
package app.widget.holder

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.TranslationsRepository
import app.content.actions.IntentNavigator
import app.databinding.LatestFilesWidgetBinding
import app.ui.model.LatestFilesWidgetUiModel
import app.ui.model.WidgetEntry
import app.widget.adapter.LatestFilesAdapter
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.LatestFilesWidgetSettings
import feed.adapter.BindingViewHolder
import image.loader.ContactImageLoader

/**
 * Provides the host for the [LatestFilesAdapter] that shows the latest files.
 *
 * @param binding The binding for the [LatestFilesWidgetBinding].
 */
class LatestFilesWidgetHolder(
    binding: LatestFilesWidgetBinding,
    private val navigator: IntentNavigator,
    private val translationsRepository: TranslationsRepository,
    imageLoader: ContactImageLoader
) : BindingViewHolder(binding) {

    /**
     * Sets up the binding and binds the widget settings and content.
     *
     * @param widget The widget which contains the content and the settings.
     */
    override fun bind(widget: WidgetEntry, position: Int) {
        val binding = binding as LatestFilesWidgetBinding
        // A new adapter per bind means items from an earlier bind of this recycled holder are not
        // carried over.
        val adapter = LatestFilesAdapter(navigator = navigator)

        binding.apply {
            val settings = widget.settings as LatestFilesWidgetSettings
            emptyText = translationsRepository.observeTranslation(R.string.widget_latest_files_empty)

            // A title of at least one character is wrapped in LiveData; a null or empty title
            // observes the translated default instead.
            title = if ((settings.title?.length ?: 0) > 0) MutableLiveData(settings.title)
            else translationsRepository.observeTranslation(R.string.widget_latest_files_default_title)

            // Elvis binds tighter than the comparison, so this hides the title only when it is
            // non-empty but blank. For example, "   " has length 3 and trimmed length 0, so the
            // view is GONE; null or "" stays visible with the default title.
            titleView.visibility = if (settings.title?.length ?: 0 > 0 && settings.title?.trim()?.length == 0) View.GONE else View.VISIBLE

            // Applies the pending variable changes at once, so the views hold the new text before
            // the list is set up.
            executePendingBindings()

            recyclerView.apply {
                setLayoutManager(LinearLayoutManager(binding.root.context))
                setAdapter(adapter)
                // subtitleView is registered as the RecyclerView's emptyView.
                emptyView = binding.subtitleView
            }

            val payload = widget.payload
            if (payload is LatestFilesWidgetUiModel) {
                // For any other payload the new adapter gets no items from this call.
                adapter.setItems(payload.latestFilesData)
            }
        }

    }

}
