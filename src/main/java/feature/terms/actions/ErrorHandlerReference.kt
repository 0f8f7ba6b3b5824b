/*
 * Wraps an ErrorStateViewModel as a (Throwable) -> Unit callback; every error goes to handleError,
 * whatever operationKind is.
 */
package feature.terms.actions

import app.errors.ErrorStateViewModel

class ErrorHandlerReference(
    private val receiver: ErrorStateViewModel,
    private val operationKind: Int
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (operationKind) {
            0 -> receiver.handleError(error)
            else -> receiver.handleError(error)
        }
    }
}
