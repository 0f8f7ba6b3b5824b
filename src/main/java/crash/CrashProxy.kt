package crash

/**
 * Where the app reports to its crash reporter: breadcrumb messages, requests that failed with an
 * I/O error, and exceptions that were caught but are worth knowing about.
 */
interface CrashProxy {
    fun logMessage(message: String)

    fun logFailedRequest(path: String)

    fun logException(throwable: Throwable)
}
