package app.sync

import java.util.concurrent.CancellationException

/**
 * Coordinator for refreshing the backend version.
 */
internal class BackendVersionRefresher(
    private val backendRepository: OnboardingScope
) {

    /**
     * Refreshes the backend version.
     */
    internal suspend fun refresh() {
        try {
            // The whole load, including the legacy fallback, is attempted up to three times.
            retry(3) {
                BackendVersionLoader(backendRepository).loadBackendVersion()
            }
        } catch (e: CancellationException) {
            // propagate cancellation
            throw e
        } catch (e: Throwable) {
            // Any other failure after the retries is reported instead of being thrown to the
            // caller.
            backendRepository.errorHandler.handleError(e)
        }
    }
}
