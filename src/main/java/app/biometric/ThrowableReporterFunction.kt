/*
 * Function object that hands every reported Throwable to the ErrorStateViewModel's handleError.
 */
package app.biometric

import app.errors.ErrorStateViewModel

class ThrowableReporterFunction(private val receiver: ErrorStateViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.handleError(p1)
    }
}
