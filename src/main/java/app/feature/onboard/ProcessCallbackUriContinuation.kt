/*
 * Passes the callback Uri, rebuilt as a java.net.URI from its string form, to the view model's
 * auth-code login.
 */
package app.feature.onboard

import android.net.Uri
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity

class ProcessCallbackUriContinuation(val activity: ReceiveSsoCallbackActivity, val uri: Uri) {
    suspend fun invoke() {
        activity.viewModel.loginWithAuthCode(java.net.URI(uri.toString()))
    }
}
