/*
 * A callback that passes each throwable it receives to the repository's error handler.
 */
package app.sync

class ErrorForwarder(private val errorKind: Int, private val repository: CapabilityCache) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        repository.errorHandler.handleError(cause)
    }
}
