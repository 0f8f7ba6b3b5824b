package app.ui

import android.view.View
import android.webkit.WebView

/** What the app's other web screens set after their settings (AcceptTermsActivity, WebLoginActivity). */
fun WebView.applyWebViewDefaults() {
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
    WebView.setWebContentsDebuggingEnabled(false)
}
