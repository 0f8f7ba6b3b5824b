package app.errorhandling

/** Takes a failure that a screen or request ran into and reacts to it (error state, toast or log). */
interface ErrorHandler {
    fun handleError(throwable: Throwable)

    /** The form some callers use (errorHandler.handle(e)). */
    fun handle(throwable: Throwable) = handleError(throwable)
}
