/*
 * Suspends until the owner's initial fetch completes and returns its result.
 */
package app.sync

class DeferredAwaiter2(private val owner: SyncRepository) {

    suspend operator fun invoke() = owner.fetchInitial().await()
}
