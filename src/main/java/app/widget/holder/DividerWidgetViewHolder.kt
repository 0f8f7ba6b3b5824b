/*
 * Binds a divider widget: margins depend on the app type, and the label is shown only when the
 * settings text has non-blank content.
 */
package app.widget.holder

import app.databinding.HomepageWidgetDividerBinding
import app.ui.model.WidgetEntry
import app.views.setMargins
import app.views.toVisibility
import com.quaranix.messenger.android.io.persistence.data.DividerWidgetSettings
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType

/**
 * This is responsible to bind DividerWidget Item.
 */
internal class DividerWidgetViewHolder(
    binding: HomepageWidgetDividerBinding,
    private val widgetAppType: WidgetAppType
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        val widgetSettings = widget.settings as DividerWidgetSettings

        val binding = binding as HomepageWidgetDividerBinding

        if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE)
            binding.root.setMargins(16, 16)
        else binding.root.setMargins(0, 0)

        // Null, empty or whitespace-only text yields toVisibility(false). The text is still
        // assigned on the next line even when the label is hidden.
        binding.dividerText.visibility = (!widgetSettings.text.isNullOrBlank()).toVisibility()
        binding.dividerText.text = widgetSettings.text
    }
}
