/*
 * Binds one button widget entry by reading its ButtonWidgetSettings. The click handler is attached
 * on every bind and opens the configured URL through the deep-link router. Label, margins and
 * colours are only applied when the settings carry text. The colour pair comes from the button
 * type, and an unmatched type leaves whatever styling the view already had.
 */
package app.widget.holder

import androidx.core.content.ContextCompat
import app.content.actions.DeepLinkRouter
import app.databinding.AdapterItemHomepageWidgetButtonBinding
import app.ui.model.WidgetEntry
import app.views.ViewUtils.setClickListener
import app.views.setMargins
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.ButtonType
import com.quaranix.messenger.android.io.persistence.data.ButtonWidgetSettings
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType

internal class ButtonWidgetViewHolder(
    binding: AdapterItemHomepageWidgetButtonBinding,
    private val urlNavigator: DeepLinkRouter,
    private val domain: String,
    private val widgetAppType: WidgetAppType
) : BindingViewHolder(binding) {

    companion object {
        /**
         * Holds the view type value 0 for this holder.
         */
        const val VIEW_TYPE = 0
    }

    override fun bind(widget: WidgetEntry, position: Int) {
        // The cast throws ClassCastException if the entry carries any other settings type, so only
        // button entries may be routed to this holder.
        val widgetSettings = widget.settings as ButtonWidgetSettings

        val binding = binding as AdapterItemHomepageWidgetButtonBinding
        val buttonWidget = binding.buttonText

        //Here we bind the Callback
        setClickListener({
            // A null URL makes the tap a no-op. The listener reads the settings captured at this
            // bind, so a rebind replaces it with the new entry's URL.
            widgetSettings.url?.let { url -> urlNavigator.openDeepLink(url) }
        }, buttonWidget)

        // When text is null the whole styling block is skipped, so a recycled view keeps the
        // label, margins and colours from its previous bind.
        widgetSettings.text?.let { text ->
            buttonWidget.text = text

            // Any app type other than homepage gets 16 on both sides passed to setMargins, while
            // homepage gets 0 and sits flush.
            if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE)
                buttonWidget.setMargins(16, 16)
            else buttonWidget.setMargins(0, 0)


            // Default is the only type with dark n600 text. Danger, info, primary, success and
            // warning all pair their own background drawable with white text.
            when (widgetSettings.buttonType) {
                ButtonType.BTN_DEFAULT -> {
                    buttonWidget.setBackgroundResource(R.drawable.button_widget_default_background)

                    buttonWidget.setTextColor(
                        ContextCompat.getColor(
                            buttonWidget.context,
                            R.color.n600
                        )
                    )
                }
                ButtonType.BTN_DANGER -> {
                    buttonWidget.setBackgroundResource(R.drawable.button_widget_danger_background)

                    buttonWidget.setTextColor(
                        ContextCompat.getColor(
                            buttonWidget.context,
                            R.color.white
                        )
                    )
                }
                ButtonType.BTN_INFO -> {
                    buttonWidget.setBackgroundResource(R.drawable.button_widget_info_background)

                    buttonWidget.setTextColor(
                        ContextCompat.getColor(
                            buttonWidget.context,
                            R.color.white
                        )
                    )
                }
                ButtonType.BTN_PRIMARY -> {
                    buttonWidget.setBackgroundResource(R.drawable.button_widget_primary_background)

                    buttonWidget.setTextColor(
                        ContextCompat.getColor(
                            buttonWidget.context,
                            R.color.white
                        )
                    )
                }
                ButtonType.BTN_SUCCESS -> {
                    buttonWidget.setBackgroundResource(R.drawable.button_widget_succes_background)

                    buttonWidget.setTextColor(
                        ContextCompat.getColor(
                            buttonWidget.context,
                            R.color.white
                        )
                    )
                }
                ButtonType.BTN_WARNING -> {
                    buttonWidget.setBackgroundResource(R.drawable.button_widget_warning_background)
                    buttonWidget.setTextColor(
                        ContextCompat.getColor(
                            buttonWidget.context,
                            R.color.white
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
