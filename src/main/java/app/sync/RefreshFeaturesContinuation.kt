package app.sync

import java.util.concurrent.CancellationException

/**
 * Guards against errors and cancellation, then delegates to [ApplyFeaturesContinuation]
 * to fetch and persist the latest feature flag states.
 *
 * Only runs when the user is logged in.
 *
 * @param callback forwarded to [ApplyFeaturesContinuation]; receives the
 *   `coyo_analytics_enabled` flag after features are applied
 */
class RefreshFeaturesContinuation(
    private val owner: OnboardingCoordinator,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        // Skipped when logged out, so the callback never fires in that case.
        if (!owner.sharedPrefsStorage.isLoggedIn) return
        try {
            // Each of up to three attempts runs a fresh ApplyFeaturesContinuation, so a retry can
            // write every flag again.
            retry(3) { ApplyFeaturesContinuation(owner, callback)() }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            owner.errorHandler.handleError(error)
        }
    }
}
