package app.auth.event

import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel

class WebLoginSubmitJob(private val viewModel: WebLoginViewModel) {
    suspend fun run() {
        // Copies the session values now held in shared preferences into the shared data store,
        // reading each one at call time, so it must run after login has written them.
        viewModel.sharedDataStore.saveSession(
            domain = viewModel.sharedPrefsStorage.getDomain(),
            accessToken = viewModel.sharedPrefsStorage.getAccessToken(),
            csrfToken = viewModel.sharedPrefsStorage.getCsrfToken(),
            cookies = viewModel.sharedPrefsStorage.getCookies(),
            userId = viewModel.sharedPrefsStorage.getUserId(),
            isApiContext = viewModel.sharedPrefsStorage.isApiContext
        )
    }
}
