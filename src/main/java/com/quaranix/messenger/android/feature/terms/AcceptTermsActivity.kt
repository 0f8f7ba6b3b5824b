/*
 * Shows the terms of use in a WebView, with accept and decline buttons. With the boolean extra
 * "show_only_terms" the screen is read-only: the buttons are hidden, the toolbar arrow only closes
 * it, back is not intercepted, and the terms status is not observed. Otherwise the view model's
 * termsStatus drives navigation, with ACCEPTED going to the main activity and DECLINED going to
 * onboarding. Each value of the view model's terms is reloaded into the WebView.
 */
package com.quaranix.messenger.android.feature.terms

import agreement.TermsStatus
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.auth.event.ActivityInjector
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityTermsOfUseBinding
import app.db.migration.SharedPrefsStorage
import by.kirich1409.viewbindingdelegate.viewBinding
import app.views.ViewUtils
import feature.terms.actions.AcceptTermsClickListener

class AcceptTermsActivity : ActivityInjector(R.layout.activity_terms_of_use, 9) {
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    val viewModel by viewModels<AcceptTermsViewModel>()
    /**
     * The binding is first read only after setContentView, so the views it binds already exist.
     */
    private val binding: ActivityTermsOfUseBinding by viewBinding(ActivityTermsOfUseBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_of_use)

        // Missing extras or a missing key both give false, which is the accept mode.
        val showOnlyTerms = intent.extras?.getBoolean("show_only_terms") ?: false

        if (!showOnlyTerms) {
            // The initial ACCEPT_TERMS falls through to the else branch, so nothing happens until
            // a decline or accept sets a final status.
            viewModel.termsStatus.observe(this) {
                when (it) {
                    TermsStatus.ACCEPTED -> host.startMainActivity()

                    TermsStatus.DECLINED -> host.startOnboarding()

                    else -> Unit
                }
            }
        }

        // The initial TermsResponse.EMPTY is loaded as well, and a null text becomes an empty
        // page.
        viewModel.terms.observe(this) { response ->
            // Base64, so that a '#' or '%' in the page is not read as part of a URL
            binding.termsWebView.loadData(Base64.encodeToString(response.text.orEmpty().toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
        }

        // The toolbar arrow declines the terms while they still have to be accepted; in show-only
        // mode it closes the screen.
        binding.toolbar.setNavigationOnClickListener { if (showOnlyTerms) finish() else declineTerms() }

        // The user agent is read from sharedPrefsStorage, so the page request uses whatever agent
        // string is stored there.
        binding.termsWebView.run {
            ViewUtils.setupWebView(this)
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
                userAgentString = sharedPrefsStorage.userAgent
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // The accept and decline buttons only exist for a decision, so they are hidden in
        // show-only mode.
        binding.buttonBar.visibility = ViewUtils.toVisibility(!showOnlyTerms)
        // Both buttons use the same listener class and are told apart by its second argument.
        binding.acceptButton.setOnClickListener(AcceptTermsClickListener(this, 1))
        binding.declineButton.setOnClickListener(AcceptTermsClickListener(this, 2))

        // Back navigation declines the terms only while they still have to be accepted.
        onBackPressedDispatcher.addCallback(this, !showOnlyTerms) {
            declineTerms()
        }
    }

    private fun declineTerms() = viewModel.declineTerms()

    private fun acceptTerms() = viewModel.acceptTerms()
}
