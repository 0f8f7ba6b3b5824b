/*
 * Sets up a WebView for article content and loads HTML fragments into it. configureWebView applies
 * the settings and attaches the activity's web client, chrome client and JavaScript bridge, and it
 * is meant to run before loadContent. loadContent rewrites same-domain img and video sources to
 * the API path with the access token appended. It then wraps the result in a styled page and loads
 * it with the domain as base URL.
 */
package app.home

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import app.db.migration.SharedPrefsStorage
import app.content.actions.DeepLinkRouter
import app.core.toCssColor
import app.logging.Logger
import app.ui.applyWebViewDefaults
import app.webview.BaseWebViewActivity
import com.quaranix.geiger.engage.android.R
import java.lang.ref.WeakReference
import java.net.URI

class WebContentLoader constructor(
    private val urlNavigator: DeepLinkRouter,
    private val fragment: BaseWebViewActivity,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val rootView: View
) {


    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(wv: WebView) {
        with(wv.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = false
            // The user agent comes from the activity's shared preferences, not from the
            // SharedPrefsStorage passed to the constructor.
            userAgentString = fragment.sharedPrefs.userAgent
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        // Connect our web view client
        with(fragment.webViewClient.value) {
            // The client gets its WebView reference before it is installed on the view.
            this.webView = wv

            // Every URL the client overrides is routed through DeepLinkRouter, with the hosting
            // activity as context.
            overrideUrlCallback = { url ->
                urlNavigator.routeToActivity(activity =  fragment, url.toString())
            }
        }
        wv.webViewClient = fragment.webViewClient.value

        // Connect our web chrome client
        wv.webChromeClient = fragment.webViewComponent
        // Runs after the explicit settings above, so any setting it touches ends up with its
        // value.
        wv.applyWebViewDefaults()
        // Register our JS interface
        with(fragment.webViewFrontendInterface) {
            // A WeakReference keeps the bridge from holding the WebView alive on its own.
            this.webView = WeakReference(wv)
            this.downloadListener = fragment.downloadListener
            this.downloadUrlChecker = fragment.downloadUrlChecker
            this.sharedPrefs = fragment.sharedPrefs

            // Pages reach this object in script as AndroidJavascriptBridge; its fields are filled
            // in first so calls arriving right after registration find them set.
            wv.addJavascriptInterface(fragment.webViewFrontendInterface, "AndroidJavascriptBridge")
        }

        fragment.cookieManager.acceptThirdPartyCookies(wv)
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun loadContent(webView: WebView, container: View, html: String?) {
        // A null input becomes an empty string, so the regex and fold below always have text to
        // work on.
        var pHtml = html.orEmpty()

        var contentHtml: String? = pHtml

        try {
            val sharedPrefs: SharedPrefsStorage = sharedPrefsStorage

            // Point image and video sources at the API and append the access token
            if (!sharedPrefs.isAccessTokenOmitted()) {
                // Group 2 captures the quoted src value of any img or video tag, anchor included.
                val pattern = Regex("<(img|video)[^>]+src=\"([^\"]+)\"")

                // Each match folds into the running HTML. Identical tags are all replaced on the
                // first match, so later identical matches find nothing left to replace.
                val tempContentHtml = pattern.findAll(contentHtml!!).fold(contentHtml!!) { acc, match ->
                    val originalUrlWithAnchor = match.groups[2]?.value ?: return@fold acc
                    val baseUrl = originalUrlWithAnchor.substringBefore("#")
                    // Relative sources count as on-domain because isOnDomain resolves them against
                    // the configured domain; other hosts stay untouched.
                    if (!isOnDomain(baseUrl, "${sharedPrefs.domain}")) return@fold acc
                    // Example: "/web/a.png#t" gives anchor "t"; without a '#' the anchor is empty.
                    val anchor = originalUrlWithAnchor.substringAfter("#", missingDelimiterValue = "")
                    val apiBaseUrl = baseUrl.replaceFirst(Regex("(?<!/)/web(?=[/?]|$)"), "/api")
                    val urlWithToken = sharedPrefs.accessToken.appendAccessToken(apiBaseUrl)
                    val newUrlWithAnchor = if (anchor.isNotEmpty()) "$urlWithToken#$anchor" else urlWithToken
                    // Only the src value inside the matched tag changes; the other attributes are
                    // kept.
                    val newElement = match.value.replace(originalUrlWithAnchor, newUrlWithAnchor)
                    acc.replace(match.value, newElement)
                }

                // Assigned only after the whole fold succeeds, so an exception leaves the original
                // HTML in place.
                contentHtml = tempContentHtml as String
            }
        } catch (e: Exception) {
            // Any failure in the rewrite is only logged, and loading continues with the unmodified
            // content.
            Logger.d(e.toString())
        }

        var receivedHtml = contentHtml

        if (receivedHtml == null) receivedHtml = ""

        val resources = rootView.resources
        // Color resources are read as strings and turned into CSS by toCssColor: the action color
        // styles links, n600 sets the body text color and n35 sets the video background.
        val actionColor = resources.getString(R.color.action_color)
        val videoBackgroundColor = resources.getString(R.color.n600)
        val n35Color = resources.getString(R.color.n35)


        // Create an HTML content string and load it in the webView
        val data = """
            <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                    <link rel="stylesheet" href="styles.css">
                    <link rel="stylesheet" href="https://fonts.googleapis.com/css?family=Source+Sans+Pro" type="text/css">
                </head>
                <style>
                    :root { --link-color: ${actionColor.toCssColor()}; }
                    a { color: ${actionColor.toCssColor()} !important; }
                    a:visited { color: green !important; }
                    /* Ensure images scale properly and maintain aspect ratio */
                    img {
                        max-width: 100%;
                        height: auto;
                        display: block;
                        margin-left: auto;
                        margin-right: auto;
                    }
                    /* Make videos responsive and prevent overflow */
                    video {
                        controls;
                        width: 100%;
                        height: auto;
                        max-width: 100%;
                        background-color: ${n35Color.toCssColor()};
                    }
                    body { line-height:1.5; background-color: white; font-family: Source Sans Pro; font-size: 1em; color: ${videoBackgroundColor.toCssColor()}; }
                    li::marker { color: var(--my-marker-color, black); }
                    sub, sup { line-height:1.5; }
                </style>
                <body>
                    <div class="fr-view cat-article">$receivedHtml</div>
                    <!-- JavaScript to add controls attribute to all video elements if missing -->
                    <script>
                        document.addEventListener("DOMContentLoaded", function() {
                            var videos = document.getElementsByTagName('video');
                            for (var i = 0; i < videos.length; i++) {
                                if (!videos[i].hasAttribute("controls")) {
                                    videos[i].setAttribute("controls", "controls");
                                }
                                videos[i].setAttribute("playsinline", "playsinline"); // Enable inline playback
                            }
                        });
                    </script>
                </body>
            </html>
        """.trimIndent()

        webView.loadDataWithBaseURL(
            "https://${sharedPrefsStorage.domain}/",
            data,
            "text/html", "utf-8", null
        )
        // Turns off nested scrolling on the container after each load.
        container.isNestedScrollingEnabled = false
    }

    companion object {
        private fun isOnDomain(url: String, domain: String): Boolean = try {
            val base = URI("https://$domain/")
            val host = base.resolve(url).host
            host != null && host.equals(base.host, ignoreCase = true)
        } catch (e: Exception) {
            false
        }

        private fun String.appendAccessToken(newBaseUrl: String): String {
            // Check if the new base URL already contains query parameters
            val separator = if (newBaseUrl.contains("?")) "&" else "?"
            // Append the access token to the new base URL
            return "$newBaseUrl${separator}access_token=$this"
        }
    }
}
