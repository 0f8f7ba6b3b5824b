/*
 * Turns a code widget's HTML, CSS and JavaScript into one page and loads it into a WebView. The
 * WebView settings are reset on each bind, using the user agent from shared preferences. The page
 * is loaded with a base URL of https plus the stored domain, so relative references resolve
 * against that host.
 */
package app.widget.holder

import android.webkit.WebSettings
import app.databinding.WidgetPluginItemBinding
import app.db.migration.SharedPrefsStorage
import app.ui.model.WidgetEntry
import com.quaranix.messenger.android.io.persistence.data.CodeWidgetSettings
import feed.adapter.BindingViewHolder

internal class CodeWidgetViewHolder(
    binding: WidgetPluginItemBinding,
    private val sharedPrefsStorage: SharedPrefsStorage
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        val binding = binding as WidgetPluginItemBinding
        // Enables JavaScript, DOM storage, database and file access, and wide viewport with
        // overview mode. Zoom is supported but the built-in zoom controls are hidden.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = false
            userAgentString = sharedPrefsStorage.userAgent
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        val codeWidgetSettings = widget.settings as CodeWidgetSettings
        val webView = binding.webView

        val base = "https://${sharedPrefsStorage.domain}"

        // Missing parts become empty strings, so a widget with only HTML still produces a complete
        // page.
        val js = codeWidgetSettings.jsContent ?: ""
        val css = codeWidgetSettings.cssContent ?: ""
        val html = codeWidgetSettings.htmlContent ?: ""

        // CSS is inlined in a style block, and the script comes after the body so its code runs
        // once the widget's markup has been parsed. The relative styles.css link resolves against
        // the base URL.
        val template = """
                <html>
                    <head>
                        <meta name="viewport" content="width=device-width" />
                        <link rel="stylesheet" href="styles.css">
                        <link rel="stylesheet" href="https://fonts.googleapis.com/css?family=Source+Sans+Pro" type="text/css">
                    </head>
                
                    <style>
                        $css
                    </style>
                
                    <body>
                        $html
                    </body>
                    
                     <script>
                        $js
                    </script>
                </html>

            """.trimIndent()

        // A null MIME type makes the WebView treat the data as text/html. The null history URL
        // means no real page URL is recorded for this content.
        webView.loadDataWithBaseURL(base, template, null, null, null)
    }
}
