/*
 * Binds a text widget. Markdown from TextWidgetSettings is rendered with Markwon and its links are
 * made clickable. Link taps come back through openUrl to the deep-link router.
 */
package app.widget.holder

import feed.adapter.BindingViewHolder
import app.attachments.LinkClickHandler
import app.content.actions.DeepLinkRouter
import app.databinding.HomepageWidgetTextBinding
import app.ui.model.WidgetEntry
import app.views.ViewUtils.linkifyText
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.TextWidgetSettings
import io.noties.markwon.Markwon

class TextWidgetHolder(
    binding: HomepageWidgetTextBinding,
    private val markwon: Markwon,
    private val urlNavigator: DeepLinkRouter
) : BindingViewHolder(binding), LinkClickHandler {

    /**
     * Renders Markdown text only when the widget has text set; a null text clears the view's
     * previous content.
     */
    override fun bind(widget: WidgetEntry, position: Int) {
        // The cast is unchecked, so an entry whose settings are another class throws
        // ClassCastException.
        val settings = widget.settings as TextWidgetSettings

        with(binding as HomepageWidgetTextBinding) {
            widgetText.apply {
                settings.text?.let {
                    text = markwon.toMarkdown(it)
                    // Linkify runs after the Markdown is set, so it works on the rendered text.
                    // This holder is passed as the LinkClickHandler, so link taps arrive in
                    // openUrl below.
                    linkifyText(this, null, this@TextWidgetHolder, root)
                    setLinkTextColor(context.getColor(R.color.action_color))
                } ?: run { text = null }
            }
        }
    }

    /**
     * Every URL, web address or app link alike, is handed to openDeepLink.
     */
    override fun openUrl(url: String) {
        urlNavigator.openDeepLink(url)
    }
}
