package app.storage.cleanup

/** How a background check ended: StorageCleaner's run and SessionChecker's session state. */
enum class CleanupState {
    SUCCESS,
    FAILED,
    RETRY,
}
