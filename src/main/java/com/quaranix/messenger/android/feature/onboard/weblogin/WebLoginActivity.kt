/*
 * Hosts the web sign-in page in a WebView and opens the home screen once the view model reports
 * success. onCreate configures the WebView and gives the same WebView and view model to the
 * injected page client and JavaScript bridge. It then loads the login URL and observes the view
 * model's login state, which is how the page client and bridge report progress back. All of this
 * wiring has to be in place before loadUrl, because their callbacks can fire as soon as loading
 * starts.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import com.quaranix.geiger.engage.android.R
import app.databinding.WebLoginActivityBinding as ActivityWebLoginBinding
import app.auth.event.ActivityInjector
import app.auth.event.AuthServiceMode
import app.auth.event.WebAuthViewClient
import app.auth.event.WebLoginJsBridge
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import javax.inject.Inject
import app.db.migration.SharedPrefsStorage

class WebLoginActivity : ActivityInjector(R.layout.activity_web_login, 0) {

    private val viewModel: WebLoginViewModel by viewModels()

    lateinit var webLoginFrontendInterface: WebLoginJsBridge
        @Inject set

    lateinit var webViewClientWeb: WebAuthViewClient
        @Inject set

    lateinit var sharedPrefsStorage: SharedPrefsStorage
        @Inject set

    val binding: ActivityWebLoginBinding by viewBinding(ActivityWebLoginBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            setContentView(binding.root)

            // This static switch applies to every WebView in the app process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false)
            webView.id = R.id.web_login_web_view
            with(webView.settings) {
                // JavaScript must be on for the page's scripts to reach the bridge added below.
                this.javaScriptEnabled = true
                this.javaScriptCanOpenWindowsAutomatically = true
                this.domStorageEnabled = true
                this.databaseEnabled = true
                this.allowFileAccess = true
                this.loadWithOverviewMode = true
                this.useWideViewPort = true
                this.setSupportZoom(true)
                this.builtInZoomControls = false
                this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                this.userAgentString = sharedPrefsStorage.userAgent
            }
            // The page's scripts see the bridge as a global object under this name.
            webView.addJavascriptInterface(webLoginFrontendInterface, "AndroidJavascriptBridge")
            webView.webChromeClient = WebChromeClient()
            webViewClientWeb.webView = webView
            webViewClientWeb.viewModel = viewModel
            webView.webViewClient = webViewClientWeb

            webLoginFrontendInterface.viewModel = viewModel
            webLoginFrontendInterface.webView = webView
            // A URL passed in the intent wins; otherwise the stored domain is used with the
            // /f/login path over https.
            binding.webView.loadUrl(
                this@WebLoginActivity.intent.getStringExtra("extra_login_url")
                    ?: "https://${viewModel.sharedPrefsStorage.domain}/f/login"
            )

            // The observed LiveData starts at LOGIN and skips repeated equal states. So the home
            // screen is launched once per change to LOGIN_SUCCEEDED, and only while this activity
            // is at least started.
            viewModel.loginStateLiveData.observe(this@WebLoginActivity) {
                when (it) {
                    // Signed in (settings loaded, device registered): home in a fresh task, as after the SSO callback
                    AuthServiceMode.LOGIN_SUCCEEDED -> host.startIntent(Intent(this@WebLoginActivity, HomeActivity::class.java)
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

}
