package app.storage.cleanup

/** How a StorageCleaner run ended. */
enum class StorageCleanupResult {
    SUCCESS,
    FAILED,
}
