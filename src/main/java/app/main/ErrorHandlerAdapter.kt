/*
 * Adapts ErrorStateViewModel.handleError to (Throwable) -> Unit, and both arity branches forward
 * the throwable unchanged.
 */
package app.main

import app.errors.ErrorStateViewModel

class ErrorHandlerAdapter(private val errorHandler: ErrorStateViewModel, private val arity: Int) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        when (arity) {
            0 -> errorHandler.handleError(p1)
            else -> errorHandler.handleError(p1)
        }

    }

}
