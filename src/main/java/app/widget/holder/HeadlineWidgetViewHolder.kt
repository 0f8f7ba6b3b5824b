/*
 * Puts the headline settings text into the headline TextView.
 */
package app.widget.holder

import app.databinding.HomepageWidgetHeadlineItemBinding
import app.ui.model.WidgetEntry
import com.quaranix.messenger.android.io.persistence.data.HeadlineWidgetSettings
import feed.adapter.BindingViewHolder

/**
 * The constructor accepts any ViewDataBinding, but bind casts it to
 * HomepageWidgetHeadlineItemBinding, so a mismatched binding fails with ClassCastException only on
 * the first bind.
 */
internal class HeadlineWidgetViewHolder(
    binding: androidx.databinding.ViewDataBinding
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        val widgetSettings = widget.settings as HeadlineWidgetSettings

        val binding = binding as HomepageWidgetHeadlineItemBinding
        binding.headlineTextView.text = widgetSettings.text
    }
}
