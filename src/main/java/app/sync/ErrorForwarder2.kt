package app.sync

import app.errors.ErrorStateViewModel

/**
 * Wraps an ErrorStateViewModel as a Throwable-to-Unit function that passes each invoked throwable
 * to handleError; every kind value, listed or not, leads to the same call.
 */
class ErrorForwarder2(
    private val errorStateViewModel: ErrorStateViewModel,
    private val kind: Int,
) : Function1<Throwable, Unit> {
    private fun forwardError(error: Throwable) {
        when (kind) {
            0 -> errorStateViewModel.handleError(error)
            1 -> errorStateViewModel.handleError(error)
            2 -> errorStateViewModel.handleError(error)
            3 -> errorStateViewModel.handleError(error)
            else -> errorStateViewModel.handleError(error)
        }
    }

    override operator fun invoke(p1: Throwable) {
        forwardError(p1)
    }
}
