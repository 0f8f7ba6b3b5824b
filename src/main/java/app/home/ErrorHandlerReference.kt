/*
 * Wraps ErrorStateViewModel.handleError as a (Throwable) -> Unit function, and every arity value
 * forwards the same throwable.
 */
package app.home

import app.errors.ErrorStateViewModel

class ErrorHandlerReference(private val receiver: ErrorStateViewModel, private val arity: Int) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        when (arity) {
            0 -> receiver.handleError(p1)
            1 -> receiver.handleError(p1)
            else -> receiver.handleError(p1)
        }

    }

}
