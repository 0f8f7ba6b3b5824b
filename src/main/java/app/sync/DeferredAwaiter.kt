/*
 * Suspends until the owner's fetchLatest deferred completes and returns its value.
 */
package app.sync

class DeferredAwaiter(private val owner: SyncRepository) {
    suspend fun await() = owner.fetchLatest().await()
}
