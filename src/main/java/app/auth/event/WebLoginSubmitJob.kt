package app.auth.event

import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel

class WebLoginSubmitJob(private val viewModel: WebLoginViewModel) {
    suspend fun run() {
        // Copies the session values now held in shared preferences into the shared data store,
        // reading each one at call time, so it must run after login has written them.
        viewModel.sharedDataStore.saveSession(
            domain = viewModel.sharedPrefsStorage.domain,
            accessToken = viewModel.sharedPrefsStorage.accessToken,
            csrfToken = viewModel.sharedPrefsStorage.csrfToken,
            cookies = viewModel.sharedPrefsStorage.cookies.joinToString("; "),
            userId = viewModel.sharedPrefsStorage.userId,
            isApiContext = viewModel.sharedPrefsStorage.isApiContext
        )
    }
}
