/*
 * Passes a Throwable to the owning FileUploadRepository's errorHandler; every kind code takes the
 * same path, so it serves as a plain error callback.
 */
package app.timeline

class ErrorForwarder constructor(
    private val owner: FileUploadRepository,
    private val kind: Int
) : (Throwable) -> Unit {
    operator override fun invoke(t: Throwable) {
        when (kind) {
            4 -> run {
                owner.errorHandler.handleError(t)
            }
            else -> run {
                owner.errorHandler.handleError(t)
            }
        }
    }
}
