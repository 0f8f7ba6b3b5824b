package com.quaranix.messenger.android.feature.onboard.sso

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.feature.onboard.SsoCallbackHandler
import app.feature.onboard.SsoMode
import allapps.GeneratedActivityBase as BaseActivity
import com.quaranix.geiger.engage.android.R
import kotlinx.coroutines.launch
import timber.log.Timber
import login.SsoLoginState
import java.net.URI

class ReceiveSsoCallbackActivity : BaseActivity(0, 29) {

    val viewModel: ReceiveSsoCallbackViewModel by viewModels()

    fun handleCallback() {
        val log = Timber.Forest
        log.d("I received something here!")
        val uri = intent.data
        if (uri != null) {
            // The query carries the authorization code, so it is left out of the log
            log.d("SSO callback received: ${intent.data?.buildUpon()?.clearQuery()?.build()?.toString()}")
            viewModel.viewModelScope.launch { viewModel.loginWithAuthCode(URI(uri.toString())) }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_sso_callback)

        // A recreated screen (a rotation) keeps its view model, whose exchange (in its scope) already took the link's code
        if (savedInstanceState == null) handleCallback()

        viewModel.loginState.observe(this) { loginState ->
            when (loginState) {
                // Signed in: the custom translations, then home in a fresh task (SsoCallbackHandler 0, SwitchLambda 23)
                SsoLoginState.PROCEED -> SsoCallbackHandler(this, 0)(SsoMode.SWITCH)

                else -> Unit
            }
        }
        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleCallback()
    }

    companion object {

        const val defaultCode: Int = 0
    }
}
