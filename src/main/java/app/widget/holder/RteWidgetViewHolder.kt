/*
 * Renders a rich-text widget in a WebView through one WebContentLoader per holder. Each bind
 * configures the WebView, then loads either the translated or the original HTML. As a
 * LinkClickHandler, it sends opened URLs to the deep-link router.
 */
package app.widget.holder

import com.quaranix.messenger.android.io.persistence.data.RTEWidgetSettings
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import app.databinding.WidgetRteBinding
import app.db.migration.SharedPrefsStorage
import app.home.WebContentLoader
import app.intent.IntentHandler
import app.ui.model.WidgetEntry
import app.webview.BaseWebViewActivity
import feed.adapter.BindingViewHolder
import image.loader.ContactImageLoader

class RteWidgetViewHolder(
    binding: WidgetRteBinding,
    private val urlNavigator: DeepLinkRouter,
    navigator: IntentNavigator,
    intentHandler: IntentHandler,
    imageLoader: ContactImageLoader,
    translationsRepository: TranslationsRepository,
    fragment: BaseWebViewActivity,
    sharedPrefsStorage: SharedPrefsStorage
) : BindingViewHolder(binding), LinkClickHandler {

    /**
     * Built once with the holder's root view and reused for every widget this holder is bound to.
     */
    private val rteWebController = WebContentLoader(urlNavigator, fragment, sharedPrefsStorage, binding.root)

    override fun bind(widget: WidgetEntry, position: Int) {
        val binding = binding as WidgetRteBinding
        binding.let {
            // Runs before loadContent on each bind, so the WebView is configured before any
            // content goes into it.
            rteWebController.configureWebView(it.webView)
            val widgetSettings = widget.settings as RTEWidgetSettings
            // The translation is used only when it is displayed and non-empty. With
            // isTranslationDisplayed true and a null or empty contentTranslation, htmlContent is
            // loaded instead.
            val htmlContent = if (widgetSettings.isTranslationDisplayed) {
                widgetSettings.contentTranslation?.takeIf { text -> text.isNotEmpty() } ?: widgetSettings.htmlContent
            } else {
                widgetSettings.htmlContent
            }
            rteWebController.loadContent(it.webView, it.scrollView, htmlContent)
        }
    }

    /**
     * Every URL goes straight to urlNavigator.openDeepLink, with no filtering here.
     */
    override fun openUrl(url: String): Unit = urlNavigator.openDeepLink(url)

}
