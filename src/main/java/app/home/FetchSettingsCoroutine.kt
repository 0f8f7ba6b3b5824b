/*
 * Fetches notification settings through the view model's repository in a suspend call and passes
 * the result to termsFlag.j.
 */
package app.home

import com.quaranix.messenger.android.feature.home.HomeViewModel

/**
 * Class invoking suspend functions
 */
class FetchSettingsCoroutine(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        viewModel.termsFlag.j(viewModel.notificationRepository.fetchSettings())
    }
}
