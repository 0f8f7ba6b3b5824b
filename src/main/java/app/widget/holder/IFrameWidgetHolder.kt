/*
 * Shows a configured web address inside a WebView list item by wrapping it in a small generated
 * HTML page that holds a single iframe. Each bind reapplies the WebView settings and reads the URL
 * and height from the widget's IFrameWidgetSettings. It then loads the page against an https base
 * built from the stored domain, and finally sizes the WebView itself from the same height value.
 */
package app.widget.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebSettings
import app.databinding.WidgetPluginItemBinding
import app.db.migration.SharedPrefsStorage
import app.util.dp
import app.ui.model.WidgetEntry
import com.quaranix.messenger.android.io.persistence.data.IFrameWidgetSettings
import feed.adapter.BindingViewHolder

internal class IFrameWidgetHolder(
    binding: WidgetPluginItemBinding,
    private val sharedPrefsStorage: SharedPrefsStorage
) : BindingViewHolder(binding) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(widget: WidgetEntry, position: Int) {
        val binding = binding as WidgetPluginItemBinding
        val webView = binding.webView

        // Settings are reapplied on every bind, so a recycled holder always ends up with
        // scripting, DOM storage and the stored user agent, whatever it had before.
        with(webView.settings) {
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

        val settings: IFrameWidgetSettings =
            widget.settings as IFrameWidgetSettings

        // A null URL becomes an empty src; htmlEncode escapes quotes and ampersands so the value
        // cannot end the src attribute early.
        val url: String = settings.url ?: ""
        // The generated page takes this https domain as its origin, so a relative iframe src
        // resolves against it.
        val baseUrl = "https://${sharedPrefsStorage.domain}"
        // A null height maps to 0, which leaves the height attribute out; a height of 300 yields
        // height="300px".
        val heightValue = settings.height ?: 0

        // The iframe only gets an explicit height when a positive one is configured
        webView.loadDataWithBaseURL(
            baseUrl,
            """
      <html>
          <head>
              <meta name="viewport" content="width=device-width" />
          </head>
      
          <style>
              .container {
                  overflow: hidden;
                  height:0;
              }
              .container iframe {
                  position: absolute;
                  top: 0;
                  left: 0;
                  border: 0;
                  width: 100%;
              }
          </style>
      
          <body class="container">
              <iframe id="plugin-iframe" ${if (heightValue > 0) "height=\"${heightValue}px\"" else ""} src="${TextUtils.htmlEncode(url)}"></iframe>
          </body>
      </html>

      """.trimIndent(),
            null,
            null,
            null
        )

        // The view height changes only for a positive value, e.g. 300 becomes 300.dp. For null or
        // non-positive values the current layout height stays, including one set by an earlier
        // bind of this recycled holder.
        webView.layoutParams = (webView.layoutParams as ViewGroup.LayoutParams).apply {
            settings.height?.let { value ->
                if (value > 0) {
                    height = value.dp
                }
            }
        }
    }
}
