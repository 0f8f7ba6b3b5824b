/*
 * Forwards each Throwable it receives to the given error-state view model's handleError.
 */
package contactdetails

import app.errors.ErrorStateViewModel

class ErrorReportFunction(private val activity: ErrorStateViewModel) : Function1<Throwable, Unit> {
    override operator fun invoke(error: Throwable){
        activity.handleError(error)
    }

}
