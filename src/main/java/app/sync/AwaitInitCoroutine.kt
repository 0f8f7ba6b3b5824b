/*
 * Suspends while running the storage cleaner held by the given syncer.
 */
package app.sync

class AwaitInitCoroutine(
    private val syncer: ChatSyncer
) {
    suspend fun run() {
        syncer.storageCleaner.run()

    }
}
