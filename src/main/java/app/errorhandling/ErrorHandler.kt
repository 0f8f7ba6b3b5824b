package app.errorhandling

/** Takes a failure that a screen or request ran into and reacts to it (error state, toast or log). */
interface ErrorHandler {
    fun handleError(throwable: Throwable)
}
