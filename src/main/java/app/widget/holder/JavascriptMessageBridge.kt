package app.widget.holder

import android.webkit.JavascriptInterface

/**
 * Allowing the plugin to communicate with the host framework through a message listener in JavaScript.
 */
internal class JavascriptMessageBridge(
    private val listener: PluginMessageListener
) {

    /**
     * Only annotated methods are callable from page JavaScript.
     */
    @JavascriptInterface
    fun receiveMessage(data: String, origin: String) {
        // The data and origin reach the listener unchanged.
        listener.invoke(data, origin)
    }
}
