/*
 * Renders a callout widget whose text is Markdown, converted to styled text by Markwon. The holder
 * passes itself to linkifyText as the LinkClickHandler, so taps on links come back through openUrl
 * and go to the deep-link router. Margins, link colour and the alert-type background and text
 * colour are applied only when text is present.
 */
package app.widget.holder

import androidx.core.content.ContextCompat
import io.noties.markwon.Markwon
import app.attachments.LinkClickHandler
import app.content.actions.DeepLinkRouter
import app.databinding.HomepageWidgetCalloutBinding
import app.ui.model.WidgetEntry
import app.views.linkifyText
import app.views.setMargins
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.CalloutAlertType
import com.quaranix.messenger.android.io.persistence.data.CalloutWidgetSettings
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType

internal class CalloutWidgetViewHolder(
    binding: HomepageWidgetCalloutBinding,
    private val markwon: Markwon,
    private val urlNavigator: DeepLinkRouter,
    private val widgetAppType: WidgetAppType
) : BindingViewHolder(binding), LinkClickHandler {

    override fun bind(widget: WidgetEntry, position: Int) {
        // Throws ClassCastException for entries whose settings are not CalloutWidgetSettings.
        val widgetSettings = widget.settings as CalloutWidgetSettings

        val binding = binding as HomepageWidgetCalloutBinding
        val calloutWidget = binding.calloutText

        // A null text skips every step below, leaving a recycled view with its previous content
        // and styling.
        widgetSettings.text?.let { text ->

            if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) calloutWidget.setMargins(
                16,
                16
            )
            else calloutWidget.setMargins(0, 0)

            // The Markdown is parsed and rendered on every bind, so headings, emphasis and links
            // arrive as spans in the TextView.
            calloutWidget.text = markwon.toMarkdown(text)

            //Here we bind link clicks to this handler
            calloutWidget.linkifyText(null, this, binding.root)

            // Every link in the callout gets action_color, whatever the alert type chosen below.
            calloutWidget.setLinkTextColor(
                ContextCompat.getColor(
                    calloutWidget.context,
                    R.color.action_color
                )
            )

            //Here we set the color of the calloutWidget according to the callout type
            when (widgetSettings.calloutScreen) {
                // Each alert type pairs a background drawable with a text colour. Error uses
                // b2600, and an unmatched type keeps the previous styling.
                CalloutAlertType.ALERT_SUCCESS -> {
                    calloutWidget.setBackgroundResource(R.drawable.callout_widget_succes_background)
                    calloutWidget.setTextColor(
                        ContextCompat.getColor(
                            calloutWidget.context,
                            R.color.g500
                        )
                    )
                }
                CalloutAlertType.ALERT_INFO -> {
                    calloutWidget.setBackgroundResource(R.drawable.callout_widget_info_background)
                    calloutWidget.setTextColor(
                        ContextCompat.getColor(
                            calloutWidget.context,
                            R.color.b500
                        )
                    )
                }
                CalloutAlertType.ALERT_WARNING -> {
                    calloutWidget.setBackgroundResource(R.drawable.callout_widget_warning_background)
                    calloutWidget.setTextColor(
                        ContextCompat.getColor(
                            calloutWidget.context,
                            R.color.o500
                        )
                    )
                }
                CalloutAlertType.ALERT_ERROR -> {
                    calloutWidget.setBackgroundResource(R.drawable.callout_widget_danger_background)
                    calloutWidget.setTextColor(
                        ContextCompat.getColor(
                            calloutWidget.context,
                            R.color.b2600
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Receives link taps routed here by linkifyText and forwards the URL unchanged to the
     * deep-link router.
     */
    override fun openUrl(url: String) {
        urlNavigator.openDeepLink(url)
    }
}
