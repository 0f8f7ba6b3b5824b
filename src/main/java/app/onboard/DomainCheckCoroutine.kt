package app.onboard

import app.session.SharedDataStore
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the given domain string on the shared data store.
 */
class DomainCheckCoroutine(
    val viewModel: OnboardingViewModel,
    val domain: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.sharedDataStore as SharedDataStore).saveDomain(domain)
    }
}
