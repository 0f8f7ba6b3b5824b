/*
 * Shows a plugin widget by hosting its page in an iframe inside a WebView. It builds the plugin
 * source URL, decides which origins may send messages, and computes a starting height from the
 * payload. It then registers a JavaScript bridge that wraps a PluginMessageListener and loads
 * inline HTML whose script relays messages between the iframe and that bridge. The public moshi
 * and coyoApiInterface fields are read by the listener when it handles messages.
 */
package app.widget.holder

import com.quaranix.messenger.android.io.persistence.data.PluginWidgetSettings
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebSettings
import app.core.JsonMapParser.buildParam
import app.databinding.WidgetPluginItemBinding
import app.db.migration.SharedPrefsStorage
import app.filechooser.FileChooserChromeClient
import app.logging.Logger
import app.ui.model.PluginWidgetUiModel
import app.ui.model.WidgetEntry
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.squareup.moshi.Moshi
import feed.adapter.BindingViewHolder

class PluginWidgetViewHolder(
    binding: WidgetPluginItemBinding,
    private val sharedPrefsStorage: SharedPrefsStorage,
    val moshi: Moshi,
    val coyoApiInterface: CoyoApiInterface,
    private val webChromeClient: FileChooserChromeClient?
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        (binding as WidgetPluginItemBinding).run {
            webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    allowFileAccess = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    setSupportZoom(true)
                    builtInZoomControls = false
                    // The user agent comes from shared preferences, so plugin pages see the same
                    // agent string on every bind.
                    userAgentString = sharedPrefsStorage.userAgent
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                }

                // A null chrome client is assigned as well, so the WebView then has none.
                webChromeClient = this@PluginWidgetViewHolder.webChromeClient
            }
            val pluginPayload = widget.payload as PluginWidgetUiModel
            val pluginSettings = widget.settings as PluginWidgetSettings
            val entryPoint = pluginPayload.entryPoint
            // Builds the iframe source from the plugin's srcId and entry point, using the "src"
            // key.
            val source = buildParam(pluginSettings.srcId, entryPoint, "src")

            val origin = pluginPayload.origin.takeUnless { set -> set.isEmpty() }
                ?.toSet() ?: setOf("https://${Uri.parse(source).host}")
            // A new listener and bridge are created on every bind, each holding this bind's
            // settings, payload and origin set.
            val js = JavascriptMessageBridge(PluginMessageListener(this@PluginWidgetViewHolder, pluginSettings, pluginPayload, origin))
            val context = webView.context

            val height = pluginPayload.height.orEmpty()

            // A value like "16:9" is an aspect ratio applied to the screen width, otherwise a plain height
            val calcedHeight = try {
                when {
                    height.contains(":") -> {
                        // An aspect ratio is divided into the screen width: with "16:9" on a
                        // screen 1080 pixels wide, 1080 / 1.78 gives about 607.5 pixels.
                        // Non-numeric parts throw, which is logged and gives 0.0.
                        val aspectRatio = height.split(":").first().toDouble() / height.split(":").last().toDouble()
                        (context.resources.displayMetrics.widthPixels / aspectRatio)
                    }
                    // A plain value such as "300" gives 300.0, while text that is not a number
                    // gives 0.0 without any logging.
                    height.isNotEmpty() -> height.toDoubleOrNull() ?: 0.0
                    else -> 0.0
                }
            } catch (e: Exception) {
                Logger.e(e)
                0.0
            }

            webView.apply {
                // The name "Android" must match the object the inline script calls with
                // receiveMessage.
                addJavascriptInterface(js, "Android")
                // The script sends object messages, with their origin, to Android.receiveMessage
                // and also applies "setHeight" to the iframe inside the page. String messages are
                // parsed as JSON, and their token is posted into the iframe using obj.origin as
                // the target. The height attribute is written only when the computed height is
                // positive.
                val html: String =
                //language=html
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
                        <script>
                            window.addEventListener("message", (message) => {
                                if (typeof message.data === "object") {
                                    Android.receiveMessage(JSON.stringify(message.data), message.origin);
                                    
                                    if(message.data.sub === "setHeight"){
                                       document.getElementById("plugin-iframe").height = message.data.height + 'px';
                                    }
                                } else {
                                    var obj = JSON.parse(message.data);
                                    document.getElementById("plugin-iframe").contentWindow.postMessage(obj.token, obj.origin);
                                }
                            });
                        </script>
                        <iframe id="plugin-iframe" ${if (calcedHeight.toInt() > 0) "height=\"${calcedHeight.toInt()}px\"" else ""} src="$source"></iframe>
                    </body>
                </html>

                """.trimIndent()
                // The base URL is the first origin in the set, which is the first payload origin
                // or the https fallback, so relative page URLs resolve against it.
                loadDataWithBaseURL(origin.firstOrNull()?.toString(), html, null, null, null)

                // Ratio heights are already in pixels, while plain heights are scaled by density:
                // "300" at density 2.0 gives 600 pixels. A height of zero or less leaves the
                // height these params already had, including one kept from an earlier bind.
                layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                    if (calcedHeight.toInt() > 0) {
                        this.height = if (height.contains(":")) calcedHeight.toInt()
                        else (calcedHeight * context.resources.displayMetrics.density).toInt()
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
