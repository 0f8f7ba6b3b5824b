package app.storage.cleanup

/** How a StorageCleaner run or a SessionChecker check ended (RETRY: check again later). */
enum class StorageCleanupResult {
    SUCCESS,
    FAILED,
    RETRY,
}
