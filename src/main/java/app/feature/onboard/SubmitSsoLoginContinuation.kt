/*
 * Saves the login held in the view model's shared prefs as a session: domain, both tokens, user id
 * and the API-context flag, with the cookie list joined by "; " into one string.
 */
package app.feature.onboard

import app.session.SessionRepository
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel

class SubmitSsoLoginContinuation(val viewModel: ReceiveSsoCallbackViewModel) {
    suspend fun invoke() {
        (this.viewModel.sharedDataStore as SessionRepository).saveSession(this.viewModel.sharedPrefs.domain, this.viewModel.sharedPrefs.accessToken, this.viewModel.sharedPrefs.csrfToken, this.viewModel.sharedPrefs.cookies.joinToString("; "), this.viewModel.sharedPrefs.userId, this.viewModel.sharedPrefs.isApiContext)
    }
}
