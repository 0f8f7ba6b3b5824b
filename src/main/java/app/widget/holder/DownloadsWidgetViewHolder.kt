/*
 * Binds a downloads widget by creating a fresh WidgetAdapter for each bind. It places the
 * translated empty-state message and the title as LiveData on the data binding and attaches the
 * adapter to the empty-state list, with the subtitle view as its empty view. The file list is
 * submitted last, once the adapter is in place.
 */
package app.widget.holder

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.TranslationsRepository
import app.content.actions.IntentNavigator
import app.databinding.DownloadsWidgetItemBinding
import app.ui.model.WidgetEntry
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.DownloadsWidgetSettings
import feed.adapter.BindingViewHolder
import widgets.WidgetAdapter

public class DownloadsWidgetViewHolder(
    binding: DownloadsWidgetItemBinding,
    private val navigator: IntentNavigator,
    private val translationsRepository: TranslationsRepository
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        val adapter = WidgetAdapter(navigator)
        val widgetSettings = widget.settings as DownloadsWidgetSettings
        val binding = binding as DownloadsWidgetItemBinding

        // The empty-state message is always the translated string, observed from the translations
        // repository.
        translationsRepository.observeTranslation(R.string.widget_downloads_empty).let {
            binding.auxiliaryLiveData = it
        }

        // A custom non-blank title is wrapped in MutableLiveData so both branches give the binding
        // a LiveData. A null or blank title falls back to the translated default.
        if (!widgetSettings.title.isNullOrBlank()) binding.liveData = MutableLiveData(widgetSettings.title)
        else translationsRepository.observeTranslation(R.string.widget_downloads_default_title)
            .let {
                binding.liveData = it
            }

        // Forces the LiveData values into the views now rather than on the next frame, before the
        // list is set up.
        binding.executePendingBindings()

        binding.emptyStateRecyclerView.run {
            this.layoutManager = LinearLayoutManager(binding.root.context)
            this.adapter = adapter
            this.emptyView = binding.subtitleView
        }

        // Files are handed to the adapter only after it and the empty view are attached to the
        // list.
        adapter.setItems(widgetSettings.files)
    }
}
